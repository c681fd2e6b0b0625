/*
 * Reacts to each onboarding step the registration chat reaches. It sends analytics events on
 * welcome and focuses the name inputs after a delay. On completion it refreshes the current user
 * before loading post-onboarding messages. After any step, including null, it posts the first
 * ChatOption whose visibility test passes, so the offered option follows the new step.
 */
package app.onboarding5

import app.databinding.RegisterChatFragmentBinding
import app.login2.PostOnboardingMessagesHandler
import app.login2.ResetLoadingAction
import app.login2.UserUpdateErrorHandler
import app.onboarding.ConsumerAdapter
import app.onboarding2.AccountCreatedEvent
import app.onboarding2.FirstOpenCustomEvent
import app.onboarding2.OnboardingStartEvent
import app.onboarding2.SetUserPropertyEvent
import se.velrivik.pitch.model.CurrentUser
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

internal class RegisterChatStepObserver(private val fragment: RegisterChatFragment) : (Step?) -> Unit {
    override fun invoke(step: Step?) {
        when (step) {
            Step.WELCOME -> {
                val preferences = fragment.chatViewModel.lazyRepository.value
                // The flag is read and then cleared, so the account-created and first-open events
                // go out only on the first welcome step ever seen; the start event goes out every
                // time.
                val isFirstOpen = preferences.isFirstLaunch.value
                preferences.isFirstLaunch.value = false
                if (isFirstOpen) {
                    AccountCreatedEvent.send(
                        androidx.activity.u.h ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    )
                    FirstOpenCustomEvent.send(
                        androidx.activity.u.h ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    )
                }
                OnboardingStartEvent.send(
                    androidx.activity.u.h ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                )
            }
            // Focus requests wait 400 ms on the input view's message queue.
            Step.INPUT_USER_NAME -> (fragment.binding as RegisterChatFragmentBinding).progressLayout.titleInput.postDelayed(FocusFirstNameTask(fragment), 400L)
            Step.INPUT_USER_SURNAME -> (fragment.binding as RegisterChatFragmentBinding).progressLayout.descriptionInput.postDelayed(FocusLastNameTask(fragment), 400L)
            Step.ONBOARDING_COMPLETE -> {
                val viewModel = fragment.chatViewModel
                SetUserPropertyEvent.send(
                    androidx.activity.u.h ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                )
                val userUpdate = CurrentUser.refresh()
                val repository = viewModel.socialLogin
                val userRequest = repository.api.getPremiumOnboardingMessages(repository.onboardingIdentifier.orEmpty())
                // A failed user refresh goes to UserUpdateErrorHandler and is then turned into
                // completion, so the messages request runs either way. ResetLoadingAction runs on
                // success, error or disposal.
                val onUserLoaded = userUpdate.doOnError(UserUpdateErrorHandler(viewModel)).onErrorComplete()
                viewModel.putDisposable(
                    "update_current_user",
                    onUserLoaded.andThen(userRequest).doFinally(ResetLoadingAction(viewModel)).subscribeBy(onSuccess = PostOnboardingMessagesHandler(viewModel))
                )
            }
            // other steps need no handling here
            else -> Unit
        }

        // If no option passes, the previous state is left as it is. postValue lets this run off
        // the main thread.
        val option = ChatOption.values().firstOrNull { it.visibility(fragment) }
        if (option != null) {
            fragment.chatViewModel.currentStepState.postValue(option)
        }
    }
}
