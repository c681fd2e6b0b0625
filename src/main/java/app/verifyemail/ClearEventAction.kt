/*
 * Posts null to the view model's resetEvent when invoked.
 */
package app.verifyemail

class ClearEventAction(private val viewModel: EmailVerificationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.resetEvent.postValue(null)
    }
}
