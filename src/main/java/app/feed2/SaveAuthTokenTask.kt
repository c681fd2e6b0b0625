package app.feed2

import se.velrivik.pitch.model.entities.response.AuthToken

/**
 * When run, stores the token through the challenge repository's userRepository.
 */
class SaveAuthTokenTask(private val challengeRepository: ChallengeRepository, private val authToken: AuthToken) : fw.a_2 {
    override fun run() {
        challengeRepository.userRepository.storeAuthToken(authToken)
    }
}
