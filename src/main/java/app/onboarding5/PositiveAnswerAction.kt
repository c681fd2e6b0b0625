/*
 * Submits the positive option of the current onboarding step when that step's keyboard is an
 * options list. If the keyboard is another kind or has no positive answer, null is still
 * submitted. Nothing happens when there is no current step.
 */
package app.onboarding5

import se.velrivik.pitch.model.entities.onboarding.ChatKeyboards
import se.velrivik.pitch.model.entities.onboarding.stepKeyboard
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

internal class PositiveAnswerAction(private val fragment: RegisterChatFragment) : () -> Unit {
  override fun invoke() {
    val value = fragment.viewModel.currentStep.value
    value?.also { step ->
      (step.stepKeyboard as? ChatKeyboards.OptionsList)?.keyboardAnswers?.find { it.type == Answer.Type.POSITIVE }
          .also {
            fragment.chatViewModel.onAnswerSubmitted(it, step)
          }
    }
  }
}
