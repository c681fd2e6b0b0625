/*
 * Runs when a countdown is subscribed, resetting the displayed time and disabling resend until the
 * countdown finishes.
 */
package app.login2

import io.reactivex.disposables.Disposable

class ResendTimerResetHandler(private val viewModel: PhoneLoginViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.timerText.postValue("0:60")
        viewModel.resendEnabled.postValue(false)
    }
}
