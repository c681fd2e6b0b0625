package app.tortavo

/**
 * Reruns the first-page request, passing the stored value as its limit.
 */
class SeriesRetryAction(val source: SeriesPagingSource, val page: Int) : Function0<Unit> {
    override fun invoke() {
        source.createInitialCall(page)
    }
}
