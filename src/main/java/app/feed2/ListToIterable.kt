/*
 * Returns the given match summary list unchanged, typed as an Iterable.
 */
package app.feed2

object ListToIterable : Function1<List<BasketballMatchSummary>, Iterable<BasketballMatchSummary>> {
    override fun invoke(data: List<BasketballMatchSummary>) = data
}
