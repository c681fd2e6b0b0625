/*
 * Predicate object that returns true for any item it is given.
 */
package app.ui.handlers

internal object AlwaysTrueThree : (Any) -> Boolean {
    override fun invoke(item: Any) = true
}
