/*
 * Posts each loaded web view ad to the feed view model's primary ad state.
 */
package app.match

import ads.WebViewAdContent.WebViewAd

internal class AdLoadedHandler3(private val viewModel: FeedViewModel) : Function1<WebViewAd, Unit> {
    override fun invoke(p1: WebViewAd) {
        viewModel.primaryAdState.postValue(p1);
    }
}
