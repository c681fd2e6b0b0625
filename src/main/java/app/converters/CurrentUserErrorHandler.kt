/*
 * Publishes a failed Result carrying the throwable to CurrentUser's user subject.
 */
package app.converters

import se.velrivik.pitch.model.CurrentUser

object CurrentUserErrorHandler : Function1<Throwable, Unit> {
  override fun invoke(t: Throwable) {
    CurrentUser.userSubject.onNext(Result.failure(t))
  }
}
