package se.velrivik.pitch.model.entities

/**
 * Whether the prompt to enrol biometric sign-in was shown, stored by name in AppPreferences.
 */
enum class EnrollBiometricPromptState {
    NOT_SHOWN,
    FIRST_TIME_SHOWN,
    NEVER_ASK
}
