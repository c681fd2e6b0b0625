/*
 * Switches the login sheet between its action container and its error container with slide
 * transitions, depending on the Boolean it receives. Showing logs the OTP input screen view and
 * slides the action container out to the start and the error container in from the end. It also
 * opens the keyboard on otpInput and attaches ConfirmPhoneCodeHandler as its listener. Hiding
 * reverses the visibility and moves the keyboard request to the action container.
 */
package app.login

import android.view.Gravity
import android.view.View
import androidx.activity.u
import analytics2.ViewEvent
import app.analytics.LoginScreens
import androidx.transition.TransitionManager
import androidx.transition.Slide
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment
import se.velrivik.pitch.utils.addViews
import se.velrivik.pitch.utils.showSoftInputDelayed
import se.velrivik.pitch.utils.transitionSetOf

internal class OtpVisibilityToggle(private val fragment: LoginBottomSheetFragment) : (Boolean) -> Unit {
  override fun invoke(isVisible: Boolean) {
    if (isVisible) {
      val viewEvent: ViewEvent = LoginScreens.OtpInput.viewEvent
      u.h.loggers.setScreenName(viewEvent.name, "LoginBottomSheetFragment")
      viewEvent.track(u.h)
      val fadeOut = Slide(Gravity.START).apply { addViews(fragment.binding.actionContainer) }
      val fadeIn = Slide(Gravity.END).apply {
        // The view being shown gets the 200 ms duration, so it moves to the other side when the
        // direction flips.
        duration = 200L
        addViews(fragment.binding.errorContainer)
      }
      val transition = transitionSetOf(fadeOut, fadeIn)
      // beginDelayedTransition must come before the visibility changes, so the transition records
      // the starting state and animates the changes made below.
      TransitionManager.beginDelayedTransition(fragment.binding.loadingContainer, transition)
      fragment.binding.errorContainer.visibility = View.VISIBLE
      fragment.binding.actionContainer.visibility = View.GONE
      fragment.binding.otpInput.showSoftInputDelayed()
      // Each show sets a new handler, bound to the same fragment.
      fragment.binding.otpInput.setOtpListener(ConfirmPhoneCodeHandler(fragment))
    } else {
      val fadeOut = Slide(Gravity.START).apply {
        addViews(fragment.binding.actionContainer)
        duration = 200L
      }
      val fadeIn = Slide(Gravity.END).apply { addViews(fragment.binding.errorContainer) }
      val transition = transitionSetOf(fadeOut, fadeIn)
      TransitionManager.beginDelayedTransition(fragment.binding.loadingContainer, transition)
      fragment.binding.actionContainer.visibility = View.VISIBLE
      fragment.binding.errorContainer.visibility = View.GONE
      fragment.binding.actionContainer.showSoftInputDelayed()
    }
  }
}
