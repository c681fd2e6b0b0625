/*
 * A change-payload function that returns null for any pair of buttons, so diffs carry no payload.
 */
package app.itemlist

object NoOpButtonPairHandler : (ItemListButton, ItemListButton) -> Any? {
    override fun invoke(oldItem: ItemListButton, newItem: ItemListButton): Any? = null
}
