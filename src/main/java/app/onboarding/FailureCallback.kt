/*
 * Error handler that ignores the Throwable and runs the wrapped ShowKeyboardAction.
 */
package app.onboarding

import se.velrivik.pitch.ui.fragment.chat.SMAChatFragment

class FailureCallback(private val onFailure: SMAChatFragment.ShowKeyboardAction) : (Throwable) -> Unit{
  override fun invoke(it: Throwable) {
    onFailure()
  }

}
