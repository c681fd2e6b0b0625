/*
 * Forwards any throwable to CanSubmitInitializer.handleError, with the phone input fragment as
 * receiver.
 */
package app.onboarding5

class ShowErrorReference(private val receiver: PhoneAnswerInputFragment) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        PhoneAnswerInputFragment.CanSubmitInitializer.handleError(receiver, p1)
    }
}
