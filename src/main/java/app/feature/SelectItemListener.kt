package app.feature

import android.view.View

/**
 * Click listener for language selection item
 * Handles selection state changes and notifies parent adapter
 */
class SelectItemListener(
    private val holder: LanguageViewHolder,
    private val item: Triple<String, String, Boolean>,
    private val adapter: LanguageAdapter
) : (View) -> Unit {
    /**
     * Clicking the row that is already selected does nothing. Otherwise the old and new rows swap
     * their selection flag.
     */
    override fun invoke(view: View) {
        var selectedPosition = -1
        
        // Find currently selected item
        val itemCount = holder.adapter.items.size
        // Keeps the index of the first entry flagged as selected. The list is expected to hold
        // one.
        for (itemIndex in 0 until itemCount) {
            if (holder.adapter.items[itemIndex].third) {
                selectedPosition = itemIndex
                break
            }
        }
        
        // Update selection if different item clicked
        if (!item.third) {
            // Deselect previous selection
            adapter.items[selectedPosition] = adapter.items[selectedPosition].copy(third = false)
            
            // Select current item
            adapter.items[holder.adapterPosition] = adapter.items[holder.adapterPosition].copy(third = true)
            
            // Notify UI of changes
            adapter.notifyItemChanged(selectedPosition)
            // adapterPosition is the row's current index, which may differ from the position it
            // was bound at.
            adapter.notifyItemChanged(holder.adapterPosition)
            
            // Notify parent of language selection
            adapter.listener.invoke(item.second)
        }
    }
}
