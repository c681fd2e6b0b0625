package profile

import ads.AdProvider

class SelectedAdConsumer(private val viewModel: ProfileViewModel) : Function1<AdProvider.WebViewAd, Unit> {
	override fun invoke(p1: AdProvider.WebViewAd) {
		// postValue allows background delivery; the new ad replaces any previous selection.
		viewModel.selectedAd.postValue(p1)
	}

}
