/*
 * PhoneInputScreen fixed to the ONBOARDING source, overriding its configuration to
 * saveAsUserProperty true and maxDaysAsUserProperty 7.
 */
package app.onboarding2

import analytics4.Integration
import app.onboarding3.PhoneInputScreen

object OnboardingStepTrigger : PhoneInputScreen(PhoneInputScreen.PhoneInputSource.ONBOARDING) {
  override fun createConfiguration() =
    Integration.BasicConfiguration(saveAsUserProperty = true, maxDaysAsUserProperty = 7)
}
