/*
 * Handles a failed guest registration. A ForzaException with error code sign_in_required also
 * emits true on AppEvents.signInRequired. Every error is logged and recorded with CrashReporter as
 * a RegisterUserError that carries the message and the current user id.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.RegisterUserError
import se.velrivik.pitch.utils.AppEvents

object RegisterUserErrorReporter : Lambda<Unit>(1), Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    if (e is ForzaException && e.errorCode == "sign_in_required") {
      AppEvents.signInRequired.onNext(true)
    }
    app.crash.CrashReporter.getInstance().log("GuestRegisterFailed")
    app.crash.CrashReporter.getInstance().recordException(
        RegisterUserError("Error creating user: ${e.message} userId: ${CurrentUser.getCurrentUser()?.id}", e)
    )
  }
}
