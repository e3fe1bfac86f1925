/*
 * Keeps the row view and its ItemAdapter, with no child lookups.
 */
package app.feature;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final View itemView;

    public TextViewHolder(ItemAdapter itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
        this.itemView = view;
    }
}
