/*
 * List button whose text is R.string.view_all_tables and whose click handler starts as a no-op
 * that can be replaced.
 */
package app.itemlist

import com.ajansnaber.goztepe.R

class ViewAllTablesItem : ItemListButton {

    override var onClick: (ItemListButton) -> Unit = ViewAllTablesNoOpClick

    override fun getButtonId(): Int = R.string.view_all_tables

    private object ViewAllTablesNoOpClick : (ItemListButton) -> Unit {
        override fun invoke(p1: ItemListButton) {}
    }
}
