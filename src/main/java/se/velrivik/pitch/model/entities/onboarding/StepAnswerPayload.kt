package se.velrivik.pitch.model.entities.onboarding

import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step

/** What the user answers to a chat step; the chat shows it as an answer before the backend confirms. */
interface StepAnswerPayload {
    fun getAsAnswerForDisplay(step: Step): Answer
}
