/*
 * Disables the menu item while the received Boolean is true, enables it otherwise.
 */
package app.ui.handlers

import android.view.MenuItem

class MenuItemEnabler(
    private val menuItem: MenuItem
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        menuItem.isEnabled = !(p1 as Boolean)
    }
}
