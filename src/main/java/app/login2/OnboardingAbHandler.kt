/*
 * Starts onboarding for the given A/B identifier and then emits that same identifier string. If
 * starting onboarding fails, the error passes through and nothing is emitted.
 */
package app.login2

import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.onboarding.OnboardingABIdentifier

class OnboardingAbHandler(private val viewModel: PhoneLoginViewModel) : (OnboardingABIdentifier) -> Single<String> {
    override fun invoke(identifier: OnboardingABIdentifier) =
        viewModel
            .socialLogin
            .startOnboarding(
                onboardingIdentifier = identifier.abIdentifier,
            )
            .andThen(
                Single.just(identifier.abIdentifier),
            )
}
