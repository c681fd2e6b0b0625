/*
 * Posts each received ad banner to the view model's adBanner LiveData.
 */
package profile

import se.velrivik.pitch.model.entities.response.AdBanner

class AdBannerConsumer(private val viewModel: ProfileViewModel) : Function1<AdBanner, Unit> {
	override fun invoke(p1: AdBanner) {
		viewModel.adBanner.postValue(p1)
	}
}
