package app.feed2

import api.PitchApi2
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.AdBanner

/** The club's ad banners; each screen picks its own by the banner's identifier. */
class AdBannerRepository(private val api: PitchApi2) {

    fun fetchFeedBanners(): Single<List<AdBanner>> = api.getAdBanners().map { it.data }

    /** The first banner with the identifier; fails with NoSuchElementException when there is none. */
    fun getAdBanner(identifier: String): Single<AdBanner> =
        fetchFeedBanners().map { banners -> banners.first { it.identifier == identifier } }
}
