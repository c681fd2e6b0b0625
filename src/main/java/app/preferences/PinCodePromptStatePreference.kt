/*
 * Stores an EnrollPinCodePromptState by constant name and restores it through valueOf.
 */
package app.preferences

import se.velrivik.pitch.model.entities.EnrollPinCodePromptState

class PinCodePromptStatePreference(
    default: EnrollPinCodePromptState,
    key: String,
    owner: BasePreferences,
) : BasePreferences.EnumPreference<EnrollPinCodePromptState>(
    default = default,
    key = key,
    owner = owner,
) {
    /**
     * An unknown stored name makes valueOf throw IllegalArgumentException.
     */
    override fun fromName(name: String): EnrollPinCodePromptState =
        EnrollPinCodePromptState.valueOf(name)
}
