package events

/** A one-off request from a view model that its screen carries out: the action to run. */
open class ActionEvent(val action: () -> Unit)
