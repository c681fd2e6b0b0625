/*
 * Holds the API clients and the current onboarding identifier; startOnboarding returns a
 * Completable that sets the identifier only when subscribed.
 */
package app.feed2

import api.OAuthLoginApi
import api.PitchApi

class OnboardingRepository(
    val api: PitchApi,
    val forzaApiWithoutApiUrl: OAuthLoginApi,
    userRepository: UserSessionRepository
) {

    /**
     * Stays null until a Completable from startOnboarding has been subscribed.
     */
    var onboardingIdentifier: String? = null

    fun startOnboarding(onboardingIdentifier: String): io.reactivex.internal.operators.completable.CompletableFromAction {
        return io.reactivex.internal.operators.completable.CompletableFromAction(OnboardingIdentifierSetter(this, onboardingIdentifier))
    }

    /**
     * Each variant carries its textValue string.
     */
    enum class OnboardingVariant(val textValue: String) {
        DEFAULT("default"),
        WEB_USER("web_user"),
        WITH_PREMIUM("with_premium")

    }
}
