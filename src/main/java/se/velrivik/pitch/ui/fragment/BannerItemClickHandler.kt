package se.velrivik.pitch.ui.fragment

import android.view.View
import se.velrivik.pitch.model.entities.response.AdBanner

/** A tap on a banner row of the match screen goes to the screen's banner click listener. */
class BannerItemClickHandler(private val fragment: MatchFragment) : (View, AdBanner) -> Unit {
    override fun invoke(view: View, banner: AdBanner) {
        fragment.onBannerClick.onItemClick(banner)
    }
}
