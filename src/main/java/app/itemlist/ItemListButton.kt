/*
 * A list button contract: it exposes an integer id and a click handler that receives the button
 * itself.
 */
package app.itemlist

interface ItemListButton {
    fun getButtonId(): Int

    val onClick: (ItemListButton) -> Unit
}
