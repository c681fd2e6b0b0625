package app.ui.dialog

/**
 * InfoDialog's secondary action; clicking runs no code.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
