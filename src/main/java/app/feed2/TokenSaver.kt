/*
 * Passes each received AuthToken to the session for storage.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.AuthToken

internal class TokenSaver(private val session: UserSessionRepository) : Function1<AuthToken, Unit> {
    override fun invoke(token: AuthToken) {
        session.storeAuthToken(token)
    }
}
