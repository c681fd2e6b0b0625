/*
 * Named source that keeps the base collectEvents and only sets saveAsUserProperty true with
 * maxDaysAsUserProperty 7.
 */
package app.onboarding2

import analytics4.Integration
import app.analytics.AbstractUserPropertySource

object OnboardingSubscriptionEvent :
    AbstractUserPropertySource(name = "OnboardingSubscription") {

    override fun createConfiguration() =
        Integration.BasicConfiguration(saveAsUserProperty = true, maxDaysAsUserProperty = 7)
}
