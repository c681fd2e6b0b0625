/*
 * Tracks one-time-code attempts as analytics state, starting from OtpStateFactory's zero-attempt,
 * not-left-app state. buildProperties turns a State into the attempt count, how the code was
 * entered and the source view. recordAttempt reads the current state from Analytics, logs it with
 * one more attempt and, on success, resets it.
 */
package app.onboarding3

import analytics4.Analytics
import analytics4.TrackedEvent
import analytics4.UserProperty
import app.analytics.DefaultStateUserPropertySource
import app.analytics.EphemeralProperty

/** Otp screen */
abstract class OtpInputScreen(
    private val stateFactory: OtpSource
) : DefaultStateUserPropertySource<OtpInputScreen.State>("OTPInput", OtpStateFactory) {

    private class OtpAttemptsLabel(attempts: Int) : EphemeralProperty("Attempts", strict = false, attempts.toString())

    /**
     * Example: State(2, true) gives Attempts "2", Input "LeftApp" and the stored OtpSource.
     */
    override fun buildProperties(state: State) = listOf(
        OtpAttemptsLabel(state.attempts),
        if (state.leftApp) OtpInputTrigger.LEFT_APP else OtpInputTrigger.INSTANT,
        stateFactory
    )

    enum class OtpSource(value: String) : UserProperty by EphemeralProperty("View", strict = false, value) {
        ONBOARDING("OnboardingView"),
        LOGIN("LoginView")
    }

    enum class OtpInputTrigger(value: String) : UserProperty by EphemeralProperty("Input", strict = false, value) {
        LEFT_APP("LeftApp"),
        INSTANT("InstantInput")
    }

    /**
     * Logs the attempt with the count raised by one; on success, the run is then sent as one
     * event and a zero-attempt state is stored.
     */
    fun recordAttempt(analytics: Analytics, isSuccess: Boolean) { // Apply OTP attempt
        val previous = resolveState(analytics)
        val attempted = previous.copy(attempts = previous.attempts + 1)

        analytics.addEvent(this, attempted)

        if (isSuccess) {
            resetState(analytics)
            // This event is logged after the reset, so it carries zero attempts whatever the reset
            // state held.
            analytics.addEvent(this, resolveState(analytics).copy(attempts = 0))
        }
    }

    data class State(val attempts: Int, val leftApp: Boolean) : TrackedEvent.EventPayload
}
