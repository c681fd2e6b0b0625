package mailverification

import app.databinding.MailVerificationBinding
import app.verifyemail.EmailVerificationViewModel

/** Shows the title of the step the mail verification flow is at. */
class StepObserver(private val binding: MailVerificationBinding) : (EmailVerificationViewModel.Step2) -> Unit {
    override fun invoke(step: EmailVerificationViewModel.Step2) {
        binding.toolbar.setTitle(step.titleRes)
    }
}
