/*
 * Moves the soft keyboard on an account form according to a flag. True opens it on the email field
 * and logs and tracks an OTP screen view. False opens it on the password field.
 */
package app.onboarding5

import app.databinding.AccountFormBinding
import se.velrivik.pitch.utils.showSoftInputDelayed
import analytics2.ViewEvent

internal class OtpFocusHandler(private val binding: AccountFormBinding) : (Boolean) -> Unit {
  override fun invoke(p1: Boolean) {
    val binding = binding
    if (p1) {
      binding.emailValue.showSoftInputDelayed()
      val viewEvent: ViewEvent = ViewEvent.OtpView
      // Throws UninitializedPropertyAccessException when no context is available yet. The same
      // check runs again before tracking.
      val context = androidx.activity.u.h ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
      context.loggers.setScreenName(viewEvent.name, "InputPhoneFragment")
      val dispatchContext = androidx.activity.u.h ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
      viewEvent.track(dispatchContext)
    } else {
      binding.passwordValue.showSoftInputDelayed()
    }
  }
}
