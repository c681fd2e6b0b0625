/*
 * RxJava Action that, when run, stores the given identifier on the repository's
 * onboardingIdentifier.
 */
package app.feed2

class OnboardingIdentifierSetter(private val owner: OnboardingRepository, private val onboardingIdentifier: String) : io.reactivex.functions.Action {
    override fun run() {
        owner.onboardingIdentifier = onboardingIdentifier
    }
}
