package app.onboarding4

import android.content.Context
import app.profile.OnboardingForm
import se.velrivik.pitch.model.entities.onboarding.OnboardingStepAnswerPayload
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step

/**
 * The payload of the answer to [step]: what the user typed or picked, from [form], for the steps
 * that take input; else the option [answer] that was tapped. Throws when that value is missing.
 */
fun getOnboardingStepAnswerPayload(form: OnboardingForm, step: Step, answer: Answer?, context: Context): OnboardingStepAnswerPayload {
    fun missing(): Nothing = throw IllegalStateException("No answer for step ${step.stepId}")
    return when (step) {
        Step.INPUT_USER_NAME -> OnboardingStepAnswerPayload.Text(form.firstName.value ?: missing())
        Step.INPUT_USER_SURNAME -> OnboardingStepAnswerPayload.Text(form.lastName.value ?: missing())
        Step.INPUT_EMAIL -> OnboardingStepAnswerPayload.Text(form.emailInput.value ?: missing())
        Step.INPUT_PHONE_NUMBER -> OnboardingStepAnswerPayload.Text(form.phoneNumber.value ?: missing())
        Step.SELECT_BIRTHDAY -> OnboardingStepAnswerPayload.Birthday(form.birthday.value ?: missing())
        Step.SELECT_FAVORITE_PLAYER -> OnboardingStepAnswerPayload.Player(form.selectedOption.value ?: missing())
        else -> OnboardingStepAnswerPayload.Option(answer ?: missing())
    }
}
