/*
 * Submits the active chat step again. It fetches the step for the view model's activeChatId, maps
 * it through ActiveStepAnswerMapper using the chat's profile form, and sends the result with
 * StepAnswerSubmitter.
 */
package app.onboarding5

import app.onboarding.ActiveStepAnswerMapper
import app.onboarding.StepAnswerSubmitter
import app.sync2.ChatMapFunction
import app.sync2.ResponseMapFunction
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class RepeatStepHandler(private val fragment: RegisterChatFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val viewModel = fragment.viewModel
        val profile = fragment.chatViewModel.profileForm
        val chatRepository = viewModel.advertising
        val chatId = viewModel.activeChatId
        // The subscription is stored in the view model under "repeat_step". Success does nothing
        // further, and errors are only printed.
        viewModel.putDisposable(
            key = "repeat_step",
            disposable = chatRepository.getChatActiveStep(chatId).map { ActiveStepAnswerMapper(profile, viewModel)(it.data) }
                .flatMapCompletable(StepAnswerSubmitter(viewModel))
                .subscribe({}, { it.printStackTrace() })
        )
    }
}
