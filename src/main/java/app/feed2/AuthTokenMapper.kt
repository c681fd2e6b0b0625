package app.feed2

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.AuthToken

class AuthTokenMapper(private val challengeRepository: ChallengeRepository) : (AuthToken) -> Any {
    /**
     * Wraps SaveAuthTokenTask in kw.h_2, then chains CurrentUser's refresh observer through f.
     */
    override fun invoke(authToken: AuthToken): Any = kw.h_2(SaveAuthTokenTask(challengeRepository, authToken))
            .f(CurrentUser.createRefreshObserver())
}
