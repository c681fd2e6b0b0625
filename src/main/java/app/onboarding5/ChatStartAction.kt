/*
 * Resets the chat view by dismissing the profile, closing the answers and clearing the reactions.
 * If the current user has onboarding details, it then selects their chat actor with the flag true.
 */
package app.onboarding5

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

internal class ChatStartAction(private val fragment: RegisterChatFragment) : () -> Unit {
  override fun invoke() {
    RegisterChatFragment.dismissProfile(fragment)
    RegisterChatFragment.closeAnswers(fragment)
    val _viewModel = fragment.viewModel
    _viewModel.reactions.postValue(emptyList())
    val user = CurrentUser.currentUserFlow.value
    user?.onboardingDetails?.let {
      _viewModel.selectChat(it.chatActorId, true)
    }
  }
}
