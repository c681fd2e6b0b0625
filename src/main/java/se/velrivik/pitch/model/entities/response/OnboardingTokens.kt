package se.velrivik.pitch.model.entities.response

/** The access and refresh token a social sign-in hands to the session. */
data class OnboardingTokens(val access: String, val refresh: String?)
