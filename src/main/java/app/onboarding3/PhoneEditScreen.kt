/*
 * Uses the same source name "editPhoneNumber" as EditPhoneNumberScreen. Its only property is the
 * view it was opened from.
 */
package app.onboarding3

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource
import app.analytics.EphemeralProperty

abstract class PhoneEditScreen(
    private val sourceView: PhoneEditSource,
) : AbstractUserPropertySource("editPhoneNumber") {

    override fun getProperties(analytics: Analytics) = listOf(sourceView)

    /**
     * Entries delegate to a non-strict EphemeralProperty keyed "View".
     */
    enum class PhoneEditSource(value: String) : UserProperty by EphemeralProperty("View", strict = false, value) {
        ONBOARDING("OnboardingView"),
        LOGIN("LoginView")
    }
}
