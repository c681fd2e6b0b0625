/*
 * Predicate that accepts every value; FeedItemBuilder uses it as its default filter.
 */
package app.discuss

object AlwaysTrueFilter : Function1<Any?, Boolean> {
    override fun invoke(it: Any?): Boolean = true
}
