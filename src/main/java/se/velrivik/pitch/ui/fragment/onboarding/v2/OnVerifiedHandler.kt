/*
 * Runs when verification succeeds: first the fragment's own onSuccess, then the feature's
 * onVerified with the fragment's email, in that order.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

internal class OnVerifiedHandler(private val fragment: EmailVerificationFragment) : Function1<Void?, Unit> {

    override fun invoke(any: Void?) {
        fragment.onSuccess()
        fragment.feature.onVerified(fragment, fragment.email)
    }
}
