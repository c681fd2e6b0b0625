/*
 * Refreshes the feed first, then posts false to the loading source to hide loading.
 */
package app.match

internal class RefreshAndHideLoadingAction(private val viewModel: FeedViewModel2) : Function0<Unit> {
    override fun invoke() {
        viewModel.refreshFeed();
        viewModel.loadingSource.postValue(false);
    }

}
