/*
 * Ignores the given id and returns the current user stream mapped to premium-access flags.
 */
package app.match

import se.velrivik.pitch.model.CurrentUser

object UserPremiumFlowFactory : (Long) -> Any {
    override fun invoke(it: Long): Any {
        val userReplay = CurrentUser.userObservable
        return userReplay.map(PremiumAccessMapper)
    }
}
