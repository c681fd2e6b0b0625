package app.tortavo

/**
 * Reruns the first-page load, which stores the page it gets.
 */
class SeriesRetryAction(val source: SeriesPagingSource, val page: Int) : Function0<Unit> {
    override fun invoke() {
        source.loadInitial()
    }
}
