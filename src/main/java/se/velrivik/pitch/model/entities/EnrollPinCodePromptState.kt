package se.velrivik.pitch.model.entities

/**
 * Whether the prompt to set up a PIN code was shown, stored by name in AppPreferences.
 */
enum class EnrollPinCodePromptState {
    NOT_SHOWN,
    SKIPPED
}
