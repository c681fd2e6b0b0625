/*
 * Posts a loaded banner's image_link into BannerViewModel.miveTixBannerUrl; other banner fields
 * are ignored.
 */
package starting11

import se.velrivik.pitch.model.entities.response.AdBanner

class MiveTixBannerConsumer(private val viewModel:BannerViewModel): (AdBanner) -> Unit{
    override fun invoke(it: AdBanner) = viewModel.miveTixBannerUrl.postValue(it.image_link)

}
