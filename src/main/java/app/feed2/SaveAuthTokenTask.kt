/*
 * Action that, when run, stores the given auth token through the challenge repository's user
 * repository.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.AuthToken

class SaveAuthTokenTask(private val challengeRepository: ChallengeRepository, private val authToken: AuthToken) : io.reactivex.functions.Action {
    override fun run() {
        challengeRepository.userRepository.storeAuthToken(authToken)
    }
}
