/*
 * Watches the current user until one arrives with an onboarding chat actor id, then selects that
 * chat with the flag false and detaches itself from the current-user flow. The observer to detach
 * is read from a shared reference, which must be filled before the first matching update.
 */
package app.onboarding5

import androidx.lifecycle.Observer
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment
import kotlin.jvm.internal.Ref

internal class ChatActorObserver(private val fragment: RegisterChatFragment, private val userObserver: Ref.ObjectRef<Observer<User?>>) : Observer<User?> {
  override fun onChanged(value: User?) {
    (value?.onboardingDetails?.chatActorId)?.let { actorId ->
      fragment.viewModel.selectChat(actorId, false)
      // Throws when the reference is still empty, because removal needs the exact registered
      // observer.
      val observer = userObserver.element ?: throw UninitializedPropertyAccessException("lateinit property userObserver has not been initialized")
      CurrentUser.currentUserFlow.removeObserver(observer)
    }
  }
}
