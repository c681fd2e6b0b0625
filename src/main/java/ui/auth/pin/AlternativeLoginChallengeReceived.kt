/*
 * Handles a received ChallengeWithToken by writing a "Received challenge" debug log entry for the
 * fragment; the challenge itself is not read.
 */
package ui.auth.pin

import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment
import se.velrivik.pitch.utils.wrapClassName

class AlternativeLoginChallengeReceived(private val fragment: AlternativeLoginFragment) : (ChallengeWithToken) -> Unit {

    override fun invoke(challengeWithToken: ChallengeWithToken) {
        fragment.wrapClassName().debug.log("Received challenge")
    }
}
