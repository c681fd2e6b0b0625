package app.tortavo

/**
 * Reruns the failed later page's load: it is still the source's next page, so the end of the list
 * asks for it again.
 */
class StoryRetryAction(val source: SeriesPagingSource, val page: Int) : Function0<Unit> {
    override fun invoke() {
        source.seriesRepository.lifecycleState.value?.lastOrNull()?.let { source.onItemAtEndLoaded(it) }
    }
}
