/*
 * Posts each selected web view ad to the view model's selectedAd LiveData.
 */
package profile

import ads.WebViewAdContent

class SelectedAdConsumer(private val viewModel: ProfileViewModel) : Function1<WebViewAdContent.WebViewAd, Unit> {
	override fun invoke(p1: WebViewAdContent.WebViewAd) {
		viewModel.selectedAd.postValue(p1)
	}

}
