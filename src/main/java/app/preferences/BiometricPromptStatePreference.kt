/*
 * Stores an EnrollBiometricPromptState under its constant name and reads it back by that name.
 */
package app.preferences

import se.velrivik.pitch.model.entities.EnrollBiometricPromptState

class BiometricPromptStatePreference(
    default: EnrollBiometricPromptState,
    key: String,
    owner: BasePreferences,
) : BasePreferences.EnumPreference<EnrollBiometricPromptState>(
    default = default,
    key = key,
    owner = owner,
) {
    /**
     * valueOf throws IllegalArgumentException for a name with no matching constant.
     */
    override fun fromName(name: String): EnrollBiometricPromptState =
        EnrollBiometricPromptState.valueOf(name)
}
