/*
 * Handles an ad banner tap: tracks an event for the two known table banner identifiers, then opens
 * the banner's link with the fragment's context.
 */
package se.velrivik.pitch.ui.fragment.team

import app.analytics.event.FixturesBannerTapEvent
import app.analytics.event.SquadBannerTapEvent
import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.utils.openUrl
import androidx.activity.u.h as trackingContext

class AdBannerClickHandler(
  private val fragment: FootballTeamFragment
) : (AdBanner) -> Unit {

  override fun invoke(adBanner: AdBanner) {
    when (adBanner.identifier) {
      "team_tables_first_banner" -> FixturesBannerTapEvent.track(trackingContext)
      "team_tables_second_banner" -> SquadBannerTapEvent.track(trackingContext)
    }
    // Events fire before these checks, so a tap is tracked even when nothing opens.
    val link = adBanner.link ?: return
    val context = fragment.context ?: return
    context.openUrl(link)
  }
}
