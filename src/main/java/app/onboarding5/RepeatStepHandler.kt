package app.onboarding5

import app.onboarding.ActiveStepAnswerMapper
import app.onboarding.StepAnswerSubmitter
import app.sync2.ChatMapFunction
import app.sync2.ResponseMapFunction
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class RepeatStepHandler(private val fragment: RegisterChatFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val viewModel = fragment.getViewModel()
        val profile = fragment.getChatViewModel().jerseyAnswer
        val chatRepository = viewModel.chatRepository()
        val chatId = viewModel.activeChatId
        // Reloads the active chat and maps it, together with the jersey answer, through
        // ActiveStepAnswerMapper. The result goes to StepAnswerSubmitter, tracked under
        // "repeat_step".
        viewModel.putDisposable(
            key = "repeat_step",
            d = pw.k_2(
                pw.p_2(chatRepository.load(chatId), ChatMapFunction(ActiveStepAnswerMapper(profile, viewModel), 11)),
                ResponseMapFunction(8, StepAnswerSubmitter(viewModel))
            ).k()
        )
    }
}
