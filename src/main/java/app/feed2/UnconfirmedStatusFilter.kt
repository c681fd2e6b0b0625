package app.feed2

import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.utils.isSkipOnboardingAllowed

object UnconfirmedStatusFilter : (UserStatus) -> Boolean {
    /**
     * True only when status is not CONFIRMED and isSkipOnboardingAllowed returns false.
     */
    override fun invoke(status: UserStatus): Boolean = status != UserStatus.CONFIRMED && !isSkipOnboardingAllowed()
}
