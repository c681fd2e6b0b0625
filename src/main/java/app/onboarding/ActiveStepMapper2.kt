/*
 * Maps a chat step to a Completable that resets the view model, then handles the step.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep

class ActiveStepMapper2(private val viewModel: ChatOnboardingViewModel) : Function1<ChatActiveStep, io.reactivex.Completable> {
    override fun invoke(item: ChatActiveStep): io.reactivex.Completable {
        // handleActiveStep is called as soon as invoke runs, but its Completable is subscribed
        // only after the reset action (ResetRunnable index 0) completes.
        return io.reactivex.Completable.fromAction(ResetRunnable(viewModel, 0)).andThen(viewModel.handleActiveStep(item, false))
    }
}
