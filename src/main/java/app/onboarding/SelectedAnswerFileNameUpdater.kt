/*
 * Posts the selected answer again with its value replaced by the uploaded file's name; when no
 * answer is selected, it returns without posting.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.chat.response.FileNewResponse

class SelectedAnswerFileNameUpdater(private val viewModel: ChatOnboardingViewModel2) : Function1<FileNewResponse, Unit> {
    override fun invoke(response: FileNewResponse) {
        val answerType = viewModel.selectedAnswer
        viewModel.postAnswer((answerType ?: return).copy(value = response.fileName), false)
    }
}
