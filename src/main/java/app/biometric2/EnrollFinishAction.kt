/*
 * Zero-argument action that emits the view model's finishEvent once enrollment completes.
 */
package app.biometric2

import se.velrivik.pitch.utils.notify

class EnrollFinishAction(
  val viewModel: BiometricEnrollViewModel
) : () -> Unit {
  override fun invoke(): Unit = viewModel.finishEvent.notify()
}
