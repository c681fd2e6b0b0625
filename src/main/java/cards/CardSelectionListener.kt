package cards

/** Told which card of a card list the user picked. */
interface CardSelectionListener {
    fun onCardSelected(position: Int)
}
