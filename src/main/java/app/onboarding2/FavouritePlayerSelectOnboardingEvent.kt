/*
 * Concrete favourite-player event, configured with saveAsUserProperty true and
 * maxDaysAsUserProperty 7.
 */
package app.onboarding2

import analytics4.Integration

object FavouritePlayerSelectOnboardingEvent : FavouritePlayerSelectEvent() {
  override fun createConfiguration() =
    Integration.BasicConfiguration(saveAsUserProperty = true, maxDaysAsUserProperty = 7)
}
