package app.login

import app.feed2.AuthTokenMapper2
import app.feed2.LambdaAdapter
import app.feed2.PhoneConfirmer
import app.login2.ConfirmedUserHandler
import app.login2.LoginErrorHandler2
import app.login2.LoginSuccessAction
import app.paging.DataMapper
import app.paging.StateResetRunnable
import app.sync2.ResponseMapFunction
import kw.e_2
import app.rx.single.k_2
import app.rx.single.l_2
import app.rx.subscribe.a_2
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment
import se.velrivik.pitch.utils.hideKeyboardFromActivity

internal class ConfirmPhoneCodeHandler(private val fragment: LoginBottomSheetFragment) : (String) -> Unit {
  override fun invoke(input: String) {
    // Only a 4-character input starts confirmation. Any other length is ignored silently.
    if (input.length == 4) {
      fragment.activity?.hideKeyboardFromActivity()
      val loginViewModel = fragment.loginViewModel
      val dialCode = loginViewModel.selectedCountry.value?.dialCode
      // Without a selected country or phone number nothing happens and no error is shown.
      if (dialCode != null) {
        loginViewModel.phoneNumber.value?.let { phone ->
          val fullPhone = "$dialCode$phone"
          // The sending flag is posted before the request chain is built.
          loginViewModel.sendingOtp.postValue(true)
          val repository = loginViewModel.repository
          val confirmSingle = k_2(repository.getSessionAndCheckToken(),
            LambdaAdapter(7, PhoneConfirmer(repository, input, fullPhone)))
          val userSingle = l_2(confirmSingle, ResponseMapFunction(AuthTokenMapper2(repository), 6))
            .e(CurrentUser.fetch())
          val confirmPhoneSingle = l_2(userSingle, DataMapper(11, ConfirmedUserHandler(loginViewModel)))
          // Kept under the "confirmPhone" key. Errors go to LoginErrorHandler2, success to
          // LoginSuccessAction.
          loginViewModel.putDisposable("confirmPhone", a_2.d(e_2(confirmPhoneSingle, StateResetRunnable(loginViewModel, 3)),
            LoginErrorHandler2(loginViewModel),
            LoginSuccessAction(loginViewModel)))
        }
      }
    }
  }
}
