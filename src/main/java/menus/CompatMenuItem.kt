/*
 * A MenuItem subtype; MenuItemWrapper delegates its MenuItem calls to one.
 */
package menus

import android.view.MenuItem

interface CompatMenuItem : MenuItem
