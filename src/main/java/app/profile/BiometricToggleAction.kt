/*
 * Settings callback for enabling biometrics. When a public key is stored, it sets the enabled flag
 * directly. Without a key, it only signals the view model's updates stream.
 */
package app.profile

import se.velrivik.pitch.ui.fragment.profile.SettingsFragment
import se.velrivik.pitch.utils.notifyUnit

internal class BiometricToggleAction(
    private val fragment: SettingsFragment
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.settingsViewModel
        if (viewModel.biometricRepository.hasPublicKey()) {
            viewModel.biometricRepository.securePrefs.biometricEnabled.value = true
        } else {
            viewModel.updates.notifyUnit()
        }
    }
}
