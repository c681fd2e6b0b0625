package app.confirmation

/** A change that waits for the user's confirmation; the screen runs onConfirmed once the user agrees. */
class ConfirmationRequest(val onConfirmed: () -> Unit)
