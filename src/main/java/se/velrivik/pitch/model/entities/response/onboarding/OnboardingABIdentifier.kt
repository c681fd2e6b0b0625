package se.velrivik.pitch.model.entities.response.onboarding

import com.google.gson.annotations.SerializedName

/** The onboarding variant the backend assigned to the user. */
data class OnboardingABIdentifier(@SerializedName("ab_identifier") val abIdentifier: String)
