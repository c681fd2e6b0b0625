/*
 * A predicate for buttons that returns true for any input, null included.
 */
package app.itemlist

object AlwaysTrueButtonFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = true
}
