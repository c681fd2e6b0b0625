/*
 * Predicate that accepts every item, null included, by returning true.
 */
package app.shop2

object AlwaysTrueFilter : Function1<Any?, Boolean> {
    override fun invoke(item: Any?): Boolean = true
}
