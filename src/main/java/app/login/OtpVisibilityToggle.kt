package app.login

import android.view.Gravity
import android.view.View
import androidx.activity.u
import analytics2.ViewEvent
import app.analytics.LoginScreens
import q5.b0_2
import q5.w_2
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment
import se.velrivik.pitch.utils.addViews
import se.velrivik.pitch.utils.showSoftInputDelayed
import se.velrivik.pitch.utils.transitionSetOf

/**
 * True shows the OTP input and hides the phone field; false does the reverse. Screen tracking runs
 * only when the OTP input is shown.
 */
internal class OtpVisibilityToggle(private val fragment: LoginBottomSheetFragment) : (Boolean) -> Unit {
  override fun invoke(isVisible: Boolean) {
    if (isVisible) {
      val viewEvent: ViewEvent = LoginScreens.OtpInput.viewEvent
      u.h.tracker.trackScreen(viewEvent.screenName, "LoginBottomSheetFragment")
      viewEvent.track(u.h)
      val fadeOut = w_2(Gravity.START).apply { addViews(fragment.binding.tilPhone) }
      val fadeIn = w_2(Gravity.END).apply {
        // The view being shown gets c = 200L, so the value moves to the other side when the
        // direction flips.
        c = 200L
        addViews(fragment.binding.otp)
      }
      val transition = transitionSetOf(fadeOut, fadeIn)
      b0_2.a(fragment.binding.loadingContainer, transition)
      fragment.binding.otp.visibility = View.VISIBLE
      fragment.binding.tilPhone.visibility = View.GONE
      fragment.binding.otpTextView.showSoftInputDelayed()
      // A fresh listener is set every time the OTP input appears, so confirmation always goes
      // through ConfirmPhoneCodeHandler for this fragment.
      fragment.binding.otpTextView.setOtpListener(ConfirmPhoneCodeHandler(fragment))
    } else {
      val fadeOut = w_2(Gravity.START).apply {
        addViews(fragment.binding.tilPhone)
        c = 200L
      }
      val fadeIn = w_2(Gravity.END).apply { addViews(fragment.binding.otp) }
      val transition = transitionSetOf(fadeOut, fadeIn)
      b0_2.a(fragment.binding.loadingContainer, transition)
      fragment.binding.tilPhone.visibility = View.VISIBLE
      fragment.binding.otp.visibility = View.GONE
      // Going back refocuses the phone field instead of the OTP input.
      fragment.binding.tilPhone.showSoftInputDelayed()
    }
  }
}
