/*
 * Screen that offers to turn on biometric sign-in. onCreate builds a BiometricPrompt tied to the
 * view model's callback. Once the view is bound, it observes the bottom-sheet and view-model
 * events and shows the prompt unless no biometrics are enrolled. showBiometricPrompt checks what
 * the device can do, then either authenticates with a keystore signature or raises failedEvent or
 * retryEvent. Those events and the bottom-sheet callback go through cycleEnrollPromptState, which
 * advances the stored prompt state and navigates up; finishEvent only navigates up.
 */
package se.velrivik.pitch.ui.fragment.auth.biometric

import android.os.Bundle
import android.view.Gravity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.Slide
import com.ajansnaber.goztepe.R
import app.databinding.EnableBiometricBinding
import app.login2.OnboardingViewModel2
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.EnrollBiometricPromptState
import se.velrivik.pitch.repository.biometric.BiometricRepository
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.notify
import se.velrivik.pitch.utils.observeBottomSheet
import se.velrivik.pitch.utils.observeFragmentView
import app.biometric2.BiometricEnrollViewModel

class EnableBiometricFragment :
    BaseBindingFragment<EnableBiometricBinding>(R.layout.fragment_enable_biometric) {

    /**
     * Fragment-scoped; it supplies the prompt callback, the app context, the repository and the
     * events the screen reacts to.
     */
    val biometricViewModel by viewModels<BiometricEnrollViewModel>()
    /**
     * Activity-scoped, so it is shared with the other screens of the same activity.
     */
    val enrollViewModel by activityViewModels<OnboardingViewModel2>()

    lateinit var biometricPrompt: BiometricPrompt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = Slide(Gravity.BOTTOM).addTarget(R.id.constraint_layout)
        exitTransition = Slide(Gravity.BOTTOM).addTarget(R.id.constraint_layout)
        // Created here, before the view is bound, because onBindingCreated may call
        // showBiometricPrompt at once; results arrive on the main thread through promptCallback.
        biometricPrompt = BiometricPrompt(
            this,
            ContextCompat.getMainExecutor(requireContext()),
            biometricViewModel.promptCallback
        )
    }

    override fun onBindingCreated(binding: EnableBiometricBinding, savedInstanceState: Bundle?) =
        with(binding) {
            rootLayout.observeBottomSheet(this@EnableBiometricFragment) { cycleEnrollPromptState() }

            // A cancel keeps the user on this screen without changing the stored prompt state.
            biometricViewModel.cancelEvent.observeFragmentView(this@EnableBiometricFragment) { }
            biometricViewModel.failedEvent.observeFragmentView(this@EnableBiometricFragment) { cycleEnrollPromptState() }
            biometricViewModel.finishEvent.observeFragmentView(this@EnableBiometricFragment) { findNavController().navigateUp() }
            biometricViewModel.retryEvent.observeFragmentView(this@EnableBiometricFragment) { cycleEnrollPromptState() }

            // Show the prompt right away unless no biometrics are enrolled
            val canAuthenticate = BiometricManager.from(biometricViewModel.appContext).canAuthenticate()
            // Only the none-enrolled case skips the prompt here; every other code, errors
            // included, goes to showBiometricPrompt, which reports it through an event.
            if (canAuthenticate != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                showBiometricPrompt()
            }
        }

    fun showBiometricPrompt() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.turn_on_touch_id))
            .setDescription(
                getString(
                    R.string.enable_biometric_message_text,
                    CurrentUser.getCurrentUser()?.fullName
                )
            )
            .setConfirmationRequired(false)
            .setNegativeButtonText(getString(R.string.cancel))
            .build()

        val viewModel = biometricViewModel
        val prompt = biometricPrompt

        // This when is not exhaustive: any result code not listed carries on to the crypto step
        // just as success does.
        when (BiometricManager.from(viewModel.appContext).canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS ->
                viewModel.logger().info.log("App can authenticate using biometrics.")
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                viewModel.logger().error.log("Biometric features are currently unavailable.")
                viewModel.failedEvent.notify()
                return
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // retryEvent leads to cycleEnrollPromptState, so having nothing enrolled advances
                // the stored state and leaves the screen.
                viewModel.retryEvent.notify()
                return
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                viewModel.logger().info.log("No biometric features available on this device.")
                viewModel.failedEvent.notify()
                return
            }
        }

        // Wrap a signature in a crypto object for the prompt
        val cryptoManager = viewModel.biometricRepository.keyStoreSignatureManager
        // Reading the signature may throw, so any Throwable is caught and becomes a FailedResult,
        // which raises failedEvent rather than escaping.
        val result: BiometricRepository.BiometricResult = if (cryptoManager.isSupported) {
            try {
                BiometricRepository.BiometricResult.SucceededResult(
                    BiometricPrompt.CryptoObject(cryptoManager.signature)
                )
            } catch (e: Throwable) {
                BiometricRepository.BiometricResult.FailedResult(e)
            }
        } else {
            BiometricRepository.BiometricResult.FailedResult(BiometricRepository.NotSupportedError())
        }

        // Only a SucceededResult opens the system prompt; the branch above always gives it a
        // CryptoObject, so the non-null assertion holds.
        when (result) {
            is BiometricRepository.BiometricResult.SucceededResult ->
                prompt.authenticate(promptInfo, result.prompt!!)
            is BiometricRepository.BiometricResult.FailedResult -> {
                viewModel.logger().error.log("CryptoObjectError: ${result.error}")
                viewModel.failedEvent.notify()
            }
        }
    }

    /**
     * Steps the stored state one way: NOT_SHOWN becomes FIRST_TIME_SHOWN, that becomes NEVER_ASK,
     * and NEVER_ASK stays. For example, two failures in a row from NOT_SHOWN end at NEVER_ASK.
     */
    fun cycleEnrollPromptState() {
        val prefs = biometricViewModel.repositoryLazy
        val firstTimePromptState = prefs.value.enrollBiometricPromptState.value
        prefs.value.enrollBiometricPromptState.value =
            when (firstTimePromptState) {
                EnrollBiometricPromptState.FIRST_TIME_SHOWN -> EnrollBiometricPromptState.NEVER_ASK
                EnrollBiometricPromptState.NEVER_ASK -> EnrollBiometricPromptState.NEVER_ASK
                EnrollBiometricPromptState.NOT_SHOWN -> EnrollBiometricPromptState.FIRST_TIME_SHOWN
            }

        // Leaves the screen whatever the state was, so every failure, retry or bottom-sheet
        // callback closes it.
        findNavController().navigateUp()
    }
}
