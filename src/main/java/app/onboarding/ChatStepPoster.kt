/*
 * An Rx `Action` that refreshes the keyboard and then posts the step of the given chat step as the
 * view model's current step.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.chat.response.ChatStep

internal class ChatStepPoster(val chatFragment: ChatOnboardingViewModel, val chatStep: ChatStep) : io.reactivex.functions.Action {
    override fun run() {
        chatFragment.updateKeyboard()
        chatFragment.currentStep.postValue(chatStep.step)
    }
}
