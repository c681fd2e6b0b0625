/*
 * Payload function that always returns null, so label changes carry no payload.
 */
package app.itemlist

object NullPayloadGenerator : (ItemListLabel, ItemListLabel) -> Any? {
    override fun invoke(p1: ItemListLabel, p2: ItemListLabel): Any? = null
}
