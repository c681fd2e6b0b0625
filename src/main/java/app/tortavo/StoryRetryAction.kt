package app.tortavo

/**
 * Like SeriesRetryAction, this reruns the first-page load.
 */
class StoryRetryAction(val source: SeriesPagingSource, val page: Int) : Function0<Unit> {
    override fun invoke() {
        source.loadInitial()
    }
}
