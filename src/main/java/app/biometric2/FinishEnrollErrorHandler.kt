/*
 * Logs an enrollment Completable failure through the view model's delegating sink; no event is
 * emitted.
 */
package app.biometric2

import se.velrivik.pitch.utils.wrapClassName

class FinishEnrollErrorHandler(
  val viewModel: BiometricEnrollViewModel
) : (Throwable) -> Unit {
  override fun invoke(error: Throwable): Unit = viewModel.wrapClassName().delegatingSink.logError("Finish enroll error", error)
}
