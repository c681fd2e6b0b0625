package app.ui.listeners

/** A view's tap handling that the shared click and touch listeners drive: the last tap's time and whether a second tap is awaited. */
interface TapHandler {
    var lastTapTime: Long
    var waitingForSecondTap: Boolean
    fun onTap()
}
