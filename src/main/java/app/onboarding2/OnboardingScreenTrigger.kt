/*
 * Singleton ContactSupportPage fixed to the ONBOARDING contact source.
 */
package app.onboarding2

import app.onboarding3.ContactSupportPage

object OnboardingScreenTrigger : ContactSupportPage(ContactSupportPage.ContactSource.ONBOARDING)
