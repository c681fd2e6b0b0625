/*
 * Onboarding password step: a fragment-scoped view model tracks the typed password, and the
 * activity-scoped onboarding view model, shared across steps, receives it on submit. Binding setup
 * connects loading, submitting and error events to their handlers.
 */
package app.onboarding5

import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.InputFormBinding
import app.login2.OnboardingViewModel
import app.login2.PasswordResetViewModel
import app.text.PasswordTransforms
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import se.velrivik.pitch.utils.observeFragmentView

class PasswordInputFragment : OnboardingStepFragment<ViewDataBinding>(R.layout.onboarding_v2_answers_input_password) {

    val viewModel: OnboardingViewModel by activityViewModels()

    val passwordViewModel: PasswordResetViewModel by viewModels()

    /**
     * Does nothing unless submitEnabled holds exactly true; null counts as disabled.
     */
    fun submitAnswer() {
        if (passwordViewModel.submitEnabled.value == true) {
            // Written before the answer is reported so the shared profile form already holds the
            // password.
            viewModel.profileForm.passwordLiveData.value = passwordViewModel.password.value
            removeWithSlideAnimation()
            // Reports the first answer, or null when answers is null.
            viewModel.onAnswerSubmitted(answers?.get(0), currentStep)
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        (binding as InputFormBinding).run {
            with(passwordViewModel) {
                isLoading.observe(viewLifecycleOwner, PasswordVisibilityHandler(this@PasswordInputFragment))
                isSubmitting.observe(viewLifecycleOwner, PasswordVisibilityObserver(this@PasswordInputFragment))
            }
            observeFragmentView(this@PasswordInputFragment.viewModel.errorEvent, this@PasswordInputFragment, ErrorDialogHandler(this@PasswordInputFragment))
        }
    }

    fun maskPassword(button: MaterialButton, text: AppCompatEditText) {
        button.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_keyboard_password_show)
        text.transformationMethod = PasswordTransforms.masked
        // Keeps the cursor at the end after the transformation changes.
        text.setSelection(text.length())
    }
}
