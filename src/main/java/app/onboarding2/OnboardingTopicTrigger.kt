/*
 * OtpInputScreen fixed to the ONBOARDING source, configured with saveAsUserProperty true and
 * maxDaysAsUserProperty 7.
 */
package app.onboarding2

import analytics4.Integration
import app.onboarding3.OtpInputScreen

object OnboardingTopicTrigger : OtpInputScreen(OtpInputScreen.OtpSource.ONBOARDING) {
  override fun createConfiguration() =
    Integration.BasicConfiguration(saveAsUserProperty = true, maxDaysAsUserProperty = 7)
}
