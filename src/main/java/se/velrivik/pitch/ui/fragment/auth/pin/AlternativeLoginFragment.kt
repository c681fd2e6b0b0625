package se.velrivik.pitch.ui.fragment.auth.pin

import android.os.Bundle
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.biometric.auth.BiometricAuthViewModel
import app.databinding.PinCodeBinding
import app.login2.OnboardingViewModel2
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import ui.auth.pin.AlternativeLoginChallengeReceived
import ui.auth.pin.AlternativeLoginFailed
import ui.auth.pin.AlternativeLoginHideKeyboard
import ui.auth.pin.AlternativeLoginPinSubmitted
import ui.auth.pin.AlternativeLoginShakeAndClear
import ui.auth.pin.AlternativeLoginTypeSelected
import ui.auth.pin.BiometricLoginFailed

/**
 * Logs in with the PIN (or, where biometrics are set up, the fingerprint), where the phone login
 * sends a user whose PIN is set: a full PIN is checked against the backend's challenge; a wrong one
 * shakes the field, an unusable one sends the user back to the phone login, and a verified one signs
 * the PIN's user in and closes the onboarding.
 */
class AlternativeLoginFragment : BaseBindingFragment<PinCodeBinding>(R.layout.fragment_alternative_login) {

    val viewModel by viewModels<BiometricAuthViewModel>()

    /** The name the binding reads the view model under. */
    val biometricAuthViewModel: BiometricAuthViewModel
        get() = viewModel

    val onboardingViewModel by activityViewModels<OnboardingViewModel2>()

    val biometricPrompt: BiometricPrompt by lazy {
        BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), viewModel.authCallback)
    }

    /** The prompt's texts, handed to the view model's authenticate with the prompt. */
    val cryptoObject: BiometricPrompt.PromptInfo by lazy {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.app_name))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()
    }

    override fun onBindingCreated(binding: PinCodeBinding, savedInstanceState: Bundle?) {
        binding.pinInput.onPinEntered = AlternativeLoginPinSubmitted(this)
        viewModel.uiState.observeFragmentView(this, AlternativeLoginChallengeReceived(this))
        viewModel.pinCheckFailed.observeFragmentView(this, AlternativeLoginShakeAndClear(this, binding))
        viewModel.pinUnprocessable.observeFragmentView(this, AlternativeLoginFailed(this))
        viewModel.failEvent.observeFragmentView(this, BiometricLoginFailed(this, binding))
        viewModel.cancelEvent.observeFragmentView(this, AlternativeLoginHideKeyboard(binding))
        // signed in: the onboarding that showed the phone login closes (LOGIN)
        val signedIn = AlternativeLoginTypeSelected(this)
        viewModel.pinSuccess.observeFragmentView(this) { signedIn(Unit) }
    }
}
