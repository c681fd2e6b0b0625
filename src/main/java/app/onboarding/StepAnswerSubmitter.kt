/*
 * Sends a step answer through the presenter, then handles the active step it returns; the
 * Completable completes when that handling does.
 */
package app.onboarding

import io.reactivex.Completable
import se.velrivik.pitch.model.entities.chat.StepAnswerModel

class StepAnswerSubmitter(private val presenter: ChatOnboardingViewModel) :
    (StepAnswerModel) -> Completable {
    override fun invoke(stepAnswerModel: StepAnswerModel): Completable {
        return presenter.answerOnStep(stepAnswerModel).flatMapCompletable { presenter.handleActiveStep(it, false) }
    }
}
