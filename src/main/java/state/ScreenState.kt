package state

/** The match screen's state; the screen starts from a new one and a dialog's action resets it to one. */
class ScreenState
