/*
 * Forwards any thrown error to the phone input fragment's error handling.
 */
package app.onboarding5

internal class ShowErrorFunction(private val fragment: PhoneAnswerInputFragment) : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {
    PhoneAnswerInputFragment.CanSubmitInitializer.handleError(fragment, p1)
  }
}
