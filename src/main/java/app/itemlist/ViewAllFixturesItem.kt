/*
 * List button whose text is R.string.view_all_fixtures and whose click handler starts as a no-op
 * that can be replaced.
 */
package app.itemlist

import com.ajansnaber.goztepe.R

class ViewAllFixturesItem : ItemListButton {

    override var onClick: (ItemListButton) -> Unit = ViewAllFixturesNoOpClick

    override fun getButtonId(): Int = R.string.view_all_fixtures

    private object ViewAllFixturesNoOpClick : (ItemListButton) -> Unit {
        override fun invoke(p1: ItemListButton) {}
    }
}
