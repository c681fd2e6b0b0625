package app.ui.handlers

import android.view.MenuItem

/** A data binding's toolbar menu callback: it hands each clicked item to the binding that set it. */
class MenuItemListener(private val callback: MenuItemCallback) {

    fun onMenuItemClick(item: MenuItem) = callback.onMenuItemClick(item)

    /** The binding that handles the click. */
    interface MenuItemCallback {
        fun onMenuItemClick(item: MenuItem)
    }
}
