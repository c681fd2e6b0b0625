/*
 * A catch-all item predicate that returns true for every value, including null.
 */
package app.itemlist

object AlwaysTrueItemFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = true
}
