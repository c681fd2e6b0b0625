/*
 * An Rx `Action` that refreshes the view model's keyboard and then posts the first entry of an
 * active step's full list as the current step.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep

internal class ActiveStepPoster(val chatFragment: ChatOnboardingViewModel, val activeStep: ChatActiveStep) : io.reactivex.functions.Action {
    override fun run() {
        chatFragment.updateKeyboard()
        // `first()` throws `NoSuchElementException` when `fullStepsList` is empty, and in that
        // case nothing is posted.
        val singleStep = activeStep.fullStepsList.first().step
        chatFragment.currentStep.postValue(singleStep)
    }
}
