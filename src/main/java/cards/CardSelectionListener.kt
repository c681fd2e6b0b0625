package cards

import snap.SnapListener

/** Told which card of a card list the user picked; a card list's snap listener tells it where it settled. */
interface CardSelectionListener : SnapListener {
    fun onCardSelected(position: Int)

    override fun onSnapPositionChange(position: Int) = onCardSelected(position)
}
