/*
 * Tracks phone-number entry attempts and the chosen country code as analytics state. It starts
 * from PhoneInputStateFactory's state, which has zero attempts and no country code.
 * buildProperties maps a State to the attempt count, the country code and the source view.
 * recordAttempt logs the current state with one more attempt and, on success, resets it and logs a
 * zero-attempt state.
 */
package app.onboarding3

import analytics4.Analytics
import analytics4.TrackedEvent
import analytics4.UserProperty
import app.analytics.DefaultStateUserPropertySource
import app.analytics.EphemeralProperty

/** Input of phone number screen */
abstract class PhoneInputScreen(
    private val view: PhoneInputSource,
) : DefaultStateUserPropertySource<PhoneInputScreen.State>("PhoneInput", PhoneInputStateFactory) {

    enum class PhoneInputSource(value: String) : UserProperty by EphemeralProperty("View", strict = false, value) {
        ONBOARDING("OnboardingView"),
        LOGIN("LoginView")
    }

    private class PhoneAttemptsLabel(attempts: Int) : EphemeralProperty("Attempts", strict = false, attempts.toString())

    private class CountryCodeLabel(code: String) : EphemeralProperty("CountryCode", strict = false, code)

    data class State(val attempts: Int, val countryCode: String?) : TrackedEvent.EventPayload

    private object PhoneInputStateFactory : () -> State {
        override fun invoke(): State {
            return State(attempts = 0, countryCode = null)
        }
    }

    /**
     * Throws IllegalStateException "Country code was not set" when countryCode is null, as it is
     * in the factory's state, so a code must be stored before properties are built.
     */
    override fun buildProperties(state: State): List<UserProperty> {
        return listOf(
            PhoneAttemptsLabel(state.attempts),
            CountryCodeLabel(checkNotNull(state.countryCode) { "Country code was not set" }),
            view
        )
    }

    fun recordAttempt(analytics: Analytics, isSuccess: Boolean) { // Apply phone attempt
        val currentEvent = resolveState(analytics)

        // Example: with 1 stored attempt, the event carries attempts = 2.
        analytics.addEvent(this, currentEvent.copy(attempts = currentEvent.attempts + 1))

        if (isSuccess) {
            resetState(analytics)
            analytics.addEvent(this, resolveState(analytics).copy(attempts = 0)) // Enforces no attempt at first
            // Fails when no country code was set
            buildProperties(resolveState(analytics))
        }
    }
}
