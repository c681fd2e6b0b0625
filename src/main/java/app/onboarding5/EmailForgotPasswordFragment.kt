/*
 * Full-height bottom sheet for the forgot-password step, backed by a fragment-scoped
 * EmailInputViewModel. An email given at construction is posted into the view model's input once
 * the view exists. showSetNewPasswordDialog opens SetNewPasswordFragment for the current input
 * only when the view model reports it as valid, and passes onContinueOnboarding along.
 */
package app.onboarding5

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.FixtureCardBinding
import app.dialog.bottomsheet.BaseBottomSheetFragment
import app.login2.EmailInputViewModel
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.onboarding.v2.SetNewPasswordFragment
import se.velrivik.pitch.utils.wrapClassName

class EmailForgotPasswordFragment(
    private val email: String? = null,
    private val onContinueOnboarding: () -> Unit = {}
) : BaseBottomSheetFragment<FixtureCardBinding>(
    R.layout.onboarding_v2_email_forgot_password
) {
    override fun isFullHeight(): Boolean = true

    val viewModel by viewModels<EmailInputViewModel>()

    fun showSetNewPasswordDialog() {
        // Comparing with true treats a null, not-yet-set value as invalid.
        if (true == viewModel.emailValid.value) {
            wrapClassName().logger.log("Reset password request for email: ${viewModel.emailInput.value}")
            viewModel.emailInput.value?.let {
                SetNewPasswordFragment(it, onContinueOnboarding)
                    .show(childFragmentManager, "EmailSetNewPasswordFragment")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // prefill the email passed in, if any
        email?.let {
            // postValue delivers on the main thread later, so the input is not yet set right after
            // this line.
            viewModel.emailInput.postValue(it)
        }
    }
}
