/*
 * Turns an auth token into a Completable that first stores the token through the challenge
 * repository's user repository and, only once that completes, continues with CurrentUser's refresh
 * observer.
 */
package app.feed2

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.AuthToken

class AuthTokenMapper(private val challengeRepository: ChallengeRepository) : (AuthToken) -> Any {
    /**
     * Wraps SaveAuthTokenTask in io.reactivex.internal.operators.completable.CompletableFromAction, then chains CurrentUser's refresh observer through f.
     */
    override fun invoke(authToken: AuthToken): Any = io.reactivex.internal.operators.completable.CompletableFromAction(SaveAuthTokenTask(challengeRepository, authToken))
            .andThen(CurrentUser.createRefreshObserver())
}
