/*
 * Caches the icon and title views of one ItemAdapter row, looked up once so that binding does not
 * have to search the view tree again.
 */
package app.feature;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerix.lteonlyapp.R;

public final class FlagViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final ImageView iconView;
    public final View itemView;
    public final TextView titleView;

    public FlagViewHolder(ItemAdapter itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
        this.itemView = view;
        // findViewById returns null when the layout lacks the id, so binding code would then get
        // null fields.
        this.iconView = view.findViewById(R.id.item_icon);
        this.titleView = view.findViewById(R.id.item_title);
    }
}
