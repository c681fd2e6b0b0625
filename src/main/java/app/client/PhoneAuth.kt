/*
 * Refreshes the session through refreshTokens and keeps the token store and isAuthenticated in
 * step with the outcome. On success the returned refresh and access tokens are stored. On failure
 * the error is first remapped, and then, unless it is a WrappedException, both tokens are nulled
 * and the store is cleared.
 */
package app.client

import kotlinx.coroutines.flow.MutableStateFlow

class PhoneAuth(
    private val store: TokenStore,
    private val client: ApiClient,
) {
    /**
     * All three store fields refer to the same object, so a write through one is seen by the
     * others.
     */
    private val sessionStore = store
    val tokenStore = store
    private val credentialStore = store
    val isAuthenticated = MutableStateFlow(store.getRefreshToken()?.isNotBlank() == true)
    suspend fun refreshAuth(): Result<CacheResult> {
        // The refresh sends the stored refresh token, or an empty string when there is none.
        var result = refreshTokens(client, credentialStore.getRefreshToken() ?: "")

        result.onFailure {
            // Either response exception type becomes SessionExpiredException.Expired, which then
            // takes the token-clearing branch below.
            val ex = when (it) {
                is ResponseException -> SessionExpiredException.Expired
                is ResponseStatusException -> SessionExpiredException.Expired
                else -> it
            }

            result = Result.failure(ex)
        }

        result.onSuccess { (refresh, access) ->
            credentialStore.setRefreshToken(refresh)
            tokenStore.setAccessToken(access)
            isAuthenticated.value = credentialStore.getRefreshToken() != null
        }

        result.onFailure {
            if (it !is WrappedException) {
                credentialStore.setRefreshToken(null)
                tokenStore.setAccessToken(null)
                sessionStore.clear()
                isAuthenticated.value = credentialStore.getRefreshToken() != null
            }
        }

        return result
    }
}
