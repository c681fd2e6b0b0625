/*
 * Singleton EditPhoneNumberScreen fixed to the ONBOARDING edit-phone source.
 */
package app.onboarding2

import app.onboarding3.EditPhoneNumberScreen

object OnboardingPageTrigger : EditPhoneNumberScreen(EditPhoneNumberScreen.EditPhoneSource.ONBOARDING)
