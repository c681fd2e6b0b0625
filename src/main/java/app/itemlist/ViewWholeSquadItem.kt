/*
 * List button whose text is R.string.view_whole_squad and whose click handler starts as a no-op
 * that can be replaced.
 */
package app.itemlist

import com.ajansnaber.goztepe.R

class ViewWholeSquadItem : ItemListButton {

    override var onClick: (ItemListButton) -> Unit = ViewWholeSquadNoOpClick

    override fun getButtonId(): Int = R.string.view_whole_squad

    private object ViewWholeSquadNoOpClick : (ItemListButton) -> Unit {
        override fun invoke(p1: ItemListButton) {}
    }
}
