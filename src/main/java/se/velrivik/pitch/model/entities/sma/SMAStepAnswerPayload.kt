package se.velrivik.pitch.model.entities.sma

import se.velrivik.pitch.model.entities.onboarding.StepAnswerPayload
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step

/** The answer to a share-anything chat step: an uploaded file or a text, with the id of the option answered. */
sealed class SMAStepAnswerPayload : StepAnswerPayload {

    /** A voice or video message: [fileName] is the uploaded file's name, shown and sent as the answer's value. */
    data class File(val fileName: String, val answerId: String) : SMAStepAnswerPayload() {
        override fun getAsAnswerForDisplay(step: Step): Answer = Answer(id = answerId, value = fileName, stepId = step.stepId)
    }

    /** A typed text (a message, a fan name): shown and sent as typed. */
    data class Text(val text: String, val answerId: String) : SMAStepAnswerPayload() {
        override fun getAsAnswerForDisplay(step: Step): Answer = Answer(id = answerId, text = text, value = text, stepId = step.stepId)
    }
}
