/*
 * A full-height bottom sheet where the user sets a new password for an email. Both password fields
 * start masked, and the view model's submitting and loading states drive observers bound to this
 * sheet. Once the view model holds a password, showVerificationDialog opens the email verification
 * sheet in password-reset mode. That sheet dismisses this one on success and receives onDone as
 * its onContinueOnboarding callback.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.databinding.OnboardingFormBinding
import app.dialog.bottomsheet.BaseBottomSheetFragment
import app.login2.PasswordViewModel
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import app.onboarding5.InputVisibilityObserver
import app.onboarding5.FieldVisibilityObserver
import text.PasswordTransformation as PasswordMaskTransformation

class SetNewPasswordFragment(
    private val email: String = "",
    private val onDone: () -> Unit = {}
) : BaseBottomSheetFragment<OnboardingFormBinding>(R.layout.onboarding_v2_email_set_new_password) {

    override fun isFullHeight() = true

    val viewModel: PasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.bannerSecondary?.transformationMethod = PasswordMaskTransformation
        binding?.bannerPrimary?.transformationMethod = PasswordMaskTransformation

        viewModel.isSubmitting.observe(
            this,
            InputVisibilityObserver(this)
        )
        viewModel.isLoading.observe(
            this,
            FieldVisibilityObserver(this)
        )
    }

    fun showVerificationDialog() {
        // Nothing opens while no password is held; the held value becomes the verification
        // password.
        viewModel.password.value?.let {
            EmailVerificationFragment.Factory.create(
                email = email,
                password = it,
                feature = EmailVerificationFragment.VerificationOutcome.PasswordResetOutcome,
                onSuccess = { dismiss() },
                onContinueOnboarding = onDone
            ).show(childFragmentManager, "Onboarding::EmailVerificationFragment")
        }
    }

    // Masks the text and switches the button to the show-password icon.
    fun showPassword(button: MaterialButton?, text: EditText?) {
        button?.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_keyboard_password_show)
        text?.transformationMethod = PasswordMaskTransformation
        // The cursor is put at the end after the transformation changes.
        text?.setSelection(text.length())
    }

    // Shows the text unmasked and switches the button to the hide-password icon.
    fun hidePassword(button: MaterialButton?, text: EditText?) {
        button?.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_keyboard_password_hide)
        text?.transformationMethod = null
        text?.setSelection(text.length())
    }
}
