/*
 * Caches the radio button, title, card and icon views of one LanguageAdapter row, found by id once
 * when the holder is created.
 */
package app.feature;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerix.lteonlyapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageAdapter adapter;
    public final MaterialCardView cardView;
    public final ImageView iconView;
    public final MaterialRadioButton radioButton;
    public final TextView titleView;

    public LanguageViewHolder(LanguageAdapter languageAdapter, View view) {
        super(view);
        this.adapter = languageAdapter;
        this.radioButton = view.findViewById(R.id.radioButtonLanguage);
        this.titleView = view.findViewById(R.id.textViewLanguageName);
        // The card is found under the editTextTag id and the icon under imageViewBg; if the
        // inflated layout lacks either id, the field is null.
        this.cardView = view.findViewById(R.id.editTextTag);
        this.iconView = view.findViewById(R.id.imageViewBg);
    }
}
