/*
 * Posts each loaded web-view ad to the feed view model's secondary ad state.
 */
package app.match

import ads.WebViewAdContent

class AdLoadedHandler2(private val viewModel: FeedViewModel) : Function1<WebViewAdContent.WebViewAd, Unit>
{
    override fun invoke(ad: WebViewAdContent.WebViewAd)
    {
        viewModel.secondaryAdState.postValue(ad)
    }
}
