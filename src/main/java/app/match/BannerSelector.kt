/*
 * Picks the top and feed banners out of a banner list by identifier and posts them to the match
 * detail view model.
 */
package app.match

import se.velrivik.pitch.model.entities.response.AdBanner

class BannerSelector(private val viewModel: MatchDetailViewModel2) : Function1<List<AdBanner>, Unit>
{
    override fun invoke(banners: List<AdBanner>)
    {
        // find yields the first banner with that identifier, or null when none has it, and that
        // null is posted too.
        val topBanner = banners.find { it.identifier == "match_top_banner" }
        viewModel.topBanner.postValue(topBanner)

        val feedBanner = banners.find { it.identifier == "match_feed_banner" }
        viewModel.bottomBanner.postValue(feedBanner)
    }
}
