/*
 * Reports the view from which support was contacted as the only property of the "contactSupport"
 * source.
 */
package app.onboarding3

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource
import app.analytics.EphemeralProperty

abstract class ContactSupportPage(
    private val sourceView: ContactSource,
) : AbstractUserPropertySource("contactSupport") {

    override fun getProperties(analytics: Analytics) = listOf(sourceView)

    /**
     * Each entry delegates UserProperty to a non-strict EphemeralProperty keyed "View" holding its
     * string.
     */
    enum class ContactSource(value: String) : UserProperty by EphemeralProperty("View", strict = false, value) {
        ONBOARDING("OnboardingView"),
        LOGIN("LoginView")
    }
}
