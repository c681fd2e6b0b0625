/*
 * Wraps a no-argument lambda so it can serve as a ClickListener.
 */
package app.chat.listeners

class ClickAdapter(val action: () -> Unit) : ClickListener, ShopItemState {
    override fun onClick() = action()
}
