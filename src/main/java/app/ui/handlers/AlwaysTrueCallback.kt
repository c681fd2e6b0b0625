/*
 * Singleton predicate over any value, including null, that returns true every time.
 */
package app.ui.handlers

object AlwaysTrueCallback : (Any?) -> Boolean {
    override fun invoke(p1: Any?) = true
}
