package app.onboarding2

import analytics4.Analytics

/** Counts the attempts at an onboarding input step through [record] (the step's screen event). */
class InputAttempts(private val record: (Analytics, Boolean) -> Unit) {
    fun track(analytics: Analytics, success: Boolean) = record(analytics, success)
}

/** The phone number step of the onboarding chat: its attempts go to [OnboardingStepTrigger]. */
object PhoneInputEvent {
    val attemptResult = InputAttempts(OnboardingStepTrigger::recordAttempt)
}

/** The one-time code step of the onboarding chat: its attempts go to [OnboardingTopicTrigger]. */
object OtpInputEvent {
    val attemptResult = InputAttempts(OnboardingTopicTrigger::recordAttempt)
}
