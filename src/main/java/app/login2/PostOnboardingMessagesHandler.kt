/*
 * Splits a PostOnboardingMessages response across two view model LiveData, posting check-premium
 * messages and post-premium messages separately.
 */
package app.login2

import se.velrivik.pitch.model.entities.response.PostOnboardingMessages

class PostOnboardingMessagesHandler(private val viewModel: OnboardingViewModel) : (PostOnboardingMessages) -> Unit {
    override fun invoke(response: PostOnboardingMessages) {
        viewModel.postOnboardingMessages.postValue(response.checkPremiumMessages)
        viewModel.pendingMessages.postValue(response.postPremiumMessages)
    }
}
