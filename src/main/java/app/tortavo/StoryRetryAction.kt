package app.tortavo

/**
 * Like SeriesRetryAction, this reruns page 1 with the stored value as limit.
 */
class StoryRetryAction(val source: SeriesPagingSource, val page: Int) : Function0<Unit> {
    override fun invoke() {
        source.createInitialCall(page)
    }
}
