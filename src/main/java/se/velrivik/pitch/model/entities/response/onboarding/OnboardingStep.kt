package se.velrivik.pitch.model.entities.response.onboarding

/** The onboarding step shown now; MainActivity's progress bar shows how far it is. */
data class OnboardingStep(val progressPercentage: Int)
