/*
 * A predicate that accepts every value, including null.
 */
package app.itemlist

object AlwaysTrueBannerFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = true
}
