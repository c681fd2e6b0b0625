/*
 * Publishes a fetched user as a success Result, sets the email-verification flag unless
 * isEmailConfirmed is true (null counts as unconfirmed), then confirms a pending gss login.
 */
package app.converters

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User

object CurrentUserUpdater : Function1<User, Unit> {

  override fun invoke(user: User) {

    CurrentUser.userSubject.onNext(Result.success(user))

    val isNotConfirmed = user.isEmailConfirmed != true
    CurrentUser.preferences.gssEmailVerificationRequired.value = isNotConfirmed
    if(CurrentUser.gssLoginRequired){
      CurrentUser.confirmGssLogin()
    }
  }
}
