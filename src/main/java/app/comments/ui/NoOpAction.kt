/*
 * Callback that does nothing. It is the default dismissal handler for comment menus.
 */
package app.comments.ui

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
