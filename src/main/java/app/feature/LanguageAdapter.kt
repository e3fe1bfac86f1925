/*
 * Shows a selectable list of languages. Each item is a Triple of display title, a value passed to
 * LanguageClick, and a selected flag. Binding sets the title, picks a flag image from that title,
 * checks the radio button from the flag and attaches a SelectItemListener to the card. On click,
 * that listener moves the selection by replacing Triples in items, refreshes both changed rows and
 * reports the new choice, so items holds all selection state.
 */
package app.feature

import app.netmonitor.LanguageClick
import app.prefs.AppPrefs.setClickListener
import com.dornerix.lteonlyapp.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

/**
 * Adapter for language selection list
 * Displays languages with flags and selection state
 */
class LanguageAdapter(
    val items: ArrayList<Triple<String, String, Boolean>>,
    val listener: LanguageClick
) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return LanguageViewHolder(
            this, 
            LayoutInflater.from(parent.context).inflate(R.layout.row_language, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        val languageViewHolder = holder as LanguageViewHolder
        val currentItem = items[position]
        val title = currentItem.first
        val titleTextView = languageViewHolder.titleView
        titleTextView.text = title
        val imageResource: Int
        // The flag is chosen from the text just set on the view, which is the item's title.
        val language = titleTextView.text
        
        // Set appropriate flag based on language
        val flagImageView = languageViewHolder.iconView
        // These ten English names map to their flag; any other title (System Default) gets the English one.
        if (language == "English") {
            imageResource = R.drawable.english_lan
            flagImageView.setImageResource(imageResource)
        } else if (language == "Chinese") {
            imageResource = R.drawable.china_lan
            flagImageView.setImageResource(imageResource)
        } else if (language == "Hindi") {
            imageResource = R.drawable.inida_lan
            flagImageView.setImageResource(imageResource)
        } else if (language == "Indonesian") {
            imageResource = R.drawable.indo_lan
            flagImageView.setImageResource(imageResource)
        } else if (language == "Italian") {
            imageResource = R.drawable.itali_lan
            flagImageView.setImageResource(imageResource)
        } else if (language == "Japanese") {
            imageResource = R.drawable.japn_lan
            flagImageView.setImageResource(imageResource)
        } else if (language == "Korean") {
            imageResource = R.drawable.korean_lan
            flagImageView.setImageResource(imageResource)
        } else if (language == "Malay") {
            imageResource = R.drawable.malay_lan
            flagImageView.setImageResource(imageResource)
        } else if (language == "Spanish") {
            imageResource = R.drawable.spain_lan
            flagImageView.setImageResource(imageResource)
        } else if (language == "Vietnamese") {
            imageResource = R.drawable.vietnamese_lan
            flagImageView.setImageResource(imageResource)
        } else {
            flagImageView.setImageResource(R.drawable.english_lan)
        }
        
        // Update selection state
        val selected = currentItem.third
        // The check state is set on every bind because a recycled holder would otherwise keep the
        // previous row's state.
        languageViewHolder.radioButton.isChecked = selected
        
        // Set click listener with selection logic
        val root = languageViewHolder.cardView
        // Each bind attaches a new listener that captures this position's Triple. Because the
        // Triple is immutable, a click sees the selected flag as of this bind, and
        // notifyItemChanged rebinds the row afterwards. The listener expects an item to be
        // selected already, since it clears the first selected index it finds.
        root.setClickListener(SelectItemListener(languageViewHolder, currentItem, languageViewHolder.adapter))
    }
}
