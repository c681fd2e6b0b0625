/*
 * Disables the menu item while the flag is true and enables it otherwise.
 */
package app.ui.handlers

import android.view.MenuItem

class MenuItemDisabler(val item: MenuItem) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        item.setEnabled(!it)
    }
}
