/*
 * Confirms a phone code once the entered code is four characters long. It hides the keyboard and
 * joins the selected country's dial code to the typed phone number. It then chains the session
 * check, the confirmation, the token handling and the current-user fetch into one Completable. The
 * subscription is stored in the view model under "confirmPhone", errors go to LoginErrorHandler2
 * and success goes to LoginSuccessAction.
 */
package app.login

import app.feed2.AuthTokenMapper
import app.feed2.LambdaAdapter
import app.feed2.PhoneConfirmer
import app.login2.ConfirmedUserHandler
import app.login2.LoginErrorHandler2
import app.login2.LoginSuccessAction
import app.paging.DataMapper
import app.paging.StateResetRunnable
import app.sync2.ResponseMapFunction
import io.reactivex.internal.operators.completable.CompletableDoFinally
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import app.rx.subscribe.subscribeBy
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.AuthToken
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment
import se.velrivik.pitch.utils.hideKeyboardFromActivity

internal class ConfirmPhoneCodeHandler(private val fragment: LoginBottomSheetFragment) : (String) -> Unit {
  override fun invoke(input: String) {
    // Any other length is ignored, so "123" does nothing and "1234" starts the request.
    if (input.length == 4) {
      fragment.activity?.hideKeyboardFromActivity()
      val loginViewModel = fragment.loginViewModel
      val dialCode = loginViewModel.selectedCountry.value?.dialCode
      // With no selected country or no phone number the method returns quietly, and sendingOtp is
      // never posted.
      if (dialCode != null) {
        loginViewModel.phoneNumber.value?.let { phone ->
          val fullPhone = "$dialCode$phone"
          loginViewModel.sendingOtp.postValue(true)
          val repository = loginViewModel.teamState
          val confirmSingle = repository.getSessionAndCheckToken().flatMap {
            PhoneConfirmer(repository, fullPhone, input)(it) as io.reactivex.Single<AuthToken> }
          val userSingle = confirmSingle.flatMapCompletable { AuthTokenMapper(loginViewModel.matchRepository)(it) as io.reactivex.Completable }
            .andThen(CurrentUser.fetch())
          val confirmPhoneSingle = userSingle.flatMapCompletable(ConfirmedUserHandler(loginViewModel))
          // CompletableDoFinally runs StateResetRunnable after either success or error, so the
          // reset happens on both paths.
          loginViewModel.putDisposable("confirmPhone", CompletableDoFinally(confirmPhoneSingle, StateResetRunnable(loginViewModel, 3)).subscribeBy(
            LoginErrorHandler2(loginViewModel),
            LoginSuccessAction(loginViewModel)))
        }
      }
    }
  }
}
