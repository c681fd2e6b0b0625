package app.chat.listeners

/** An action a bound view runs when it is clicked. */
fun interface ShopItemState {
    fun onClick()
}
