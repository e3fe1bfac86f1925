package wrappers

import android.content.Context
import android.view.MenuItem
import menus.CompatMenuItem

/** A framework MenuItem backed by [item]. */
class MenuItemWrapper(val context: Context, item: CompatMenuItem) : MenuItem by item
