/*
 * Runs CurrentUser.confirmGssLogin, then posts newEmail to the view model's email and moves its
 * step back to INIT.
 */
package app.verifyemail

import se.velrivik.pitch.model.CurrentUser

class ChangeEmailAction(private val viewModel: EmailVerificationViewModel, private val newEmail: String) : () -> Unit {
    override fun invoke() {
        CurrentUser.confirmGssLogin()
        viewModel.email.postValue(newEmail)
        viewModel.stepSubject.onNext(EmailVerificationViewModel.Step2.INIT)
    }
}
