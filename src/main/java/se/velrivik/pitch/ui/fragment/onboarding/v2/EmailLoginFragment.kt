/*
 * Shows an email login form in a full-height bottom sheet. When the view is created it masks the
 * password field, then watches loginViewModel.loading: true shows the password in plain text with
 * the hide icon, and false masks it again with the show icon. A supplied email is posted into the
 * view model, and userStatus changes go to an EmailLoginStatusObserver built with this fragment.
 * Both view models are scoped to this fragment through viewModels().
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.dialog.bottomsheet.BaseBottomSheetFragment
import com.ajansnaber.goztepe.R
import app.databinding.EmailLoginFormBinding
import app.onboarding5.EmailLoginStatusObserver
import se.velrivik.pitch.utils.observeFragmentView
import text.PasswordTransformation
import app.login2.EmailLoginViewModel
import app.login2.OnboardingViewModel

class EmailLoginFragment(
    private val email: String? = null,
    val onContinueOnboarding: () -> Unit = {},
    private val onLoggedIn: (() -> Unit)? = null
) :
    BaseBottomSheetFragment<EmailLoginFormBinding>(R.layout.onboarding_v2_email_login) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun isFullHeight() = true

    val loginViewModel: EmailLoginViewModel by viewModels()

    val onboardingViewModel: OnboardingViewModel by viewModels()

    // The string is looked up on first access only; if the fragment has no context at that moment,
    // null is cached for good.
    val providerName = lazy {
        context?.getString(R.string.onboarding_email_login_provider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When binding is null, neither the initial mask nor the loading observer is set up.
        binding?.let { binding ->
            binding.emailLoginPasswordText.transformationMethod = PasswordTransformation

            // Toggles the password between plain text and masked, keeping the cursor at the end
            loginViewModel.loading.observe(viewLifecycleOwner, { isVisible: Boolean ->
                if (isVisible) {
                    binding.enterPasswordIcon.icon = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_keyboard_password_hide
                    )
                    binding.emailLoginPasswordText.transformationMethod = null
                } else {
                    binding.enterPasswordIcon.icon =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_keyboard_password_show
                        )
                    binding.emailLoginPasswordText.transformationMethod = PasswordTransformation
                }
                binding.emailLoginPasswordText.setSelection(binding.emailLoginPasswordText.length())
            })
        }

        email?.let {
            // postValue hands the value to the main thread later instead of setting it right away,
            // and a null email leaves the view model's email unchanged.
            loginViewModel.email.postValue(it)
        }

        loginViewModel.userStatus.observeFragmentView(this, EmailLoginStatusObserver(this))
    }
}
