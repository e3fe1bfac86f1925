package app.listeners

/** Runs the item's action (ClickListener kind 1). */
fun interface ItemActionHandler {
    fun onItemAction()
}
