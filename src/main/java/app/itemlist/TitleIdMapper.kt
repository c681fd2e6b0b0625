/*
 * Maps a label to its title resource id, which serves as its diff identity.
 */
package app.itemlist

object TitleIdMapper : (ItemListLabel) -> Any? {
    override fun invoke(p1: ItemListLabel): Any? = p1.titleResId
}
