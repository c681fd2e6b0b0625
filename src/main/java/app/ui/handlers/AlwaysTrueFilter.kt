/*
 * Stateless predicate object that accepts every value, null included.
 */
package app.ui.handlers

object AlwaysTrueFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return true
    }

}
