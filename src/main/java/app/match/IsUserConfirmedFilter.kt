/*
 * Passes when the user's status is confirmed or when skipping onboarding is allowed; with skipping
 * allowed, even a missing user passes.
 */
package app.match

import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.isSkipOnboardingAllowed

internal object IsUserConfirmedFilter : Function1<Nullable2<User?>, Boolean> {
    override fun invoke(p1: Nullable2<User?>): Boolean {
        return p1.value?.status == UserStatus.CONFIRMED || isSkipOnboardingAllowed();
    }
}
