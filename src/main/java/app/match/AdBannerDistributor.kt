/*
 * Routes loaded ad banners into the feed's three banner slots by identifier.
 */
package app.match

import se.velrivik.pitch.model.entities.response.AdBanner

class AdBannerDistributor(private val viewModel: FeedViewModel) : (List<AdBanner>) -> Unit {
    override fun invoke(banners: List<AdBanner>) {
        // A missing identifier posts null to its slot; with duplicate identifiers the first match
        // wins.
        viewModel.topAdBanner.postValue(banners.firstOrNull { it.identifier == "feed_first_banner" })
        viewModel.middleAdBanner.postValue(banners.firstOrNull { it.identifier == "feed_second_banner" })
        viewModel.bottomAdBanner.postValue(banners.firstOrNull { it.identifier == "feed_third_banner" })
    }
}
