/*
 * Selects a button's integer id by calling getButtonId().
 */
package app.itemlist

object ButtonIdSelector : (ItemListButton) -> Int {
    override fun invoke(button: ItemListButton): Int = button.getButtonId()
}
