package app.confirmation

import events.ActionEvent

/**
 * A change that waits for the user's confirmation: an ActionEvent whose action the screen runs once
 * the user agrees (the add-address screen's discard dialog takes it as one).
 */
class ConfirmationRequest(onConfirmed: () -> Unit) : ActionEvent(onConfirmed)
