/*
 * Defines a singleton analytics event, "SocialFirstBannerTap", that has no user properties and
 * ignores the given analytics instance.
 */
package app.analytics.event

import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty

object SocialFirstBannerTapEvent : AbstractUserPropertySource("SocialFirstBannerTap") {
    override fun getProperties(analytics: Analytics): List<UserProperty> = emptyList()
}
