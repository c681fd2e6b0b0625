/*
 * Enables resending once the countdown completes.
 */
package app.login2

class TimerCompleteAction(private val viewModel: PhoneLoginViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.resendEnabled.postValue(true)
    }
}
