package se.velrivik.pitch.model.entities.onboarding

import se.velrivik.pitch.model.entities.chat.AnswerOption
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The answer to an onboarding chat step, built from the onboarding form when the user submits it. */
sealed class OnboardingStepAnswerPayload : StepAnswerPayload {

    /** An option the step offered, sent as it is. */
    data class Option(val answer: Answer) : OnboardingStepAnswerPayload() {
        override fun getAsAnswerForDisplay(step: Step): Answer = answer.copy(stepId = step.stepId)
    }

    /** Typed text (a name, an e-mail address, a phone number): shown and sent as typed. */
    data class Text(val text: String) : OnboardingStepAnswerPayload() {
        override fun getAsAnswerForDisplay(step: Step): Answer = Answer(text = text, value = text, stepId = step.stepId)
    }

    /** The birthday picked: shown and sent as yyyy-MM-dd. */
    data class Birthday(val date: Date) : OnboardingStepAnswerPayload() {
        override fun getAsAnswerForDisplay(step: Step): Answer {
            val text = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
            return Answer(text = text, value = text, stepId = step.stepId)
        }
    }

    /** The favourite player picked: shown by name, sent by id. */
    data class Player(val player: AnswerOption) : OnboardingStepAnswerPayload() {
        override fun getAsAnswerForDisplay(step: Step): Answer =
            Answer(text = player.fullName, value = player.id, stepId = step.stepId)
    }
}
