package onboardingevents

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource
import app.analytics.EphemeralProperty

/** The onboarding's premium check led to the subscription screen; whether it offered a link to it. */
class CheckPremiumPresentationEvent(private val isLinkAvailable: Boolean) : AbstractUserPropertySource("CheckPremiumPresentation") {
    override fun collectEvents(analytics: Analytics): List<UserProperty> =
        listOf(EphemeralProperty("LinkAvailable", strict = false, isLinkAvailable.toString()))
}
