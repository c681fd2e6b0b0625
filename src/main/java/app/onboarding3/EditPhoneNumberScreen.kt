/*
 * Supplies one property under the source name "editPhoneNumber": the view the phone-number edit
 * was opened from.
 */
package app.onboarding3

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource
import app.analytics.EphemeralProperty

abstract class EditPhoneNumberScreen(
    private val sourceView: EditPhoneSource,
) : AbstractUserPropertySource("editPhoneNumber") {
    override fun getProperties(analytics: Analytics) = listOf(sourceView)

    /**
     * Each entry acts as a non-strict EphemeralProperty keyed "View" holding the entry's string,
     * e.g. "LoginView".
     */
    enum class EditPhoneSource(value: String) : UserProperty by EphemeralProperty("View", strict = false, value) {
        ONBOARDING("OnboardingView"),
        LOGIN("LoginView")
    }
}
