/*
 * Refreshes the feed, then posts false to the view model's loadingSource.
 */
package app.match

internal class ResetStateAction2(private val viewModel: FeedViewModel2) : Function0<Unit> {
    override fun invoke() {
        viewModel.refreshFeed()
        viewModel.loadingSource.postValue(false)
    }
}
