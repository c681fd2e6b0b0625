/*
 * Settings callback that turns biometric login off. It marks the enrollment prompt as never to be
 * asked again, clears the stored enabled flag, and then calls the repository's disable.
 */
package app.profile

import se.velrivik.pitch.model.entities.EnrollBiometricPromptState
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

internal class BiometricDisableAction(
    private val fragment: SettingsFragment
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.settingsViewModel
        viewModel.repository.enrollBiometricPromptState.value = EnrollBiometricPromptState.NEVER_ASK
        val biometricRepository = viewModel.biometricRepository
        biometricRepository.securePrefs.biometricEnabled.value = false
        biometricRepository.disable()
    }
}
