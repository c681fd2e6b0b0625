package app.verifyemail

import io.reactivex.disposables.Disposable

class ResendSuccessHandler(val viewModel:EmailVerificationViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
       // Runs as the resend request is subscribed, and postValue allows off-main-thread calls.
       viewModel.resendSuccess.postValue(true)
    }
}
