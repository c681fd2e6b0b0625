package app.auth

import android.content.Context
import android.os.Handler

import d20.a0_2
import d20.b_2
import d20.f0_2
import d20.i0_2
import d20.v_2

import data.UserRepository
import data.UserRepositoryContinuation
import data.UserRepositoryTask

import kotlin.concurrent.withLock

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.AuthToken
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.utils.CurrentEnv
import se.velrivik.pitch.utils.TokenLocks
import se.velrivik.pitch.utils.TokenValidator
import se.velrivik.pitch.utils.wrapClassName

/**
 * intercept attaches the stored bearer before each call. a handles a rejected response by
 * returning a retry carrying a new bearer, or null to give up.
 */
class TokenAuthenticator(
    val context: Context,
    val accountAuth: AppAccountAuthenticator
) : b_2, v_2 {
    val repository by lazy { ForzaApplication.from(context).component.teamState }
    val handler = Handler()

    /**
     * Endpoints listed in noAuthEndpoints are never retried.
     */
    override fun a(route: i0_2?, response: f0_2): a0_2? {
        if (response.a.isNoAuthRequest()) {
            return null
        }

        val error = ForzaException(response)
        // GSS errors are never retried. Only the first one sets its preference flag and
        // refreshing, which a task clears after 3000 ms. Later errors in that window only rethrow.
        when (error.errorCode()) {
            "gss_token_error", "gss_unauthorized" -> {
                TokenLocks.fileLock.withLock {
                    if (!refreshing) {
                        refreshing = true
                        CurrentUser.preferences.gssTokenExpired.value = true
                        true
                    } else {
                        false
                    }
                }.let {
                    if (it) {
                        handler.postDelayed(RefreshFlagResetTask(), 3000)
                    }
                }
                throw error
            }
            "gss_email_is_not_confirmed" -> {
                TokenLocks.fileLock.withLock {
                    if (!refreshing) {
                        refreshing = true
                        CurrentUser.preferences.gssEmailVerificationRequired.value = true
                        true
                    } else {
                        false
                    }
                }.let {
                    if (it) {
                        handler.postDelayed(RefreshFlagResetRetryTask(), 3000)
                    }
                }
                throw error
            }
        }

        refreshFailed = false

        // Keep the token that failed, then invalidate it. Inside the lock, a different non-null
        // token means another thread already refreshed, so that token is reused.
        val refreshToken = accountAuth.peekStoredToken()
        accountAuth.accountManager.invalidateAuthToken(accountAuth.accountType, accountAuth.peekStoredToken())

        TokenLocks.fileLock.withLock {
            var authToken = accountAuth.peekStoredToken()
            if (authToken != refreshToken && authToken != null) {
                return withBearer(authToken, response)
            } else {
                // With no token and no stored password (refresh token), a guest user is
                // registered. With a password, it is exchanged for new tokens.
                if (authToken == null) {
                    val password = accountAuth.getStoredPassword()
                    if (password == null) {
                        wrapClassName().debug("Refresh token null, trying to register new user")
                        val user = UserRepository.createUser(repository).blockingGet()
                        wrapClassName().debug("User registered: $user")
                        logEvent("GuestUserCreated", null)
                        return withBearer(user.tokens?.access, response)
                    } else {
                        ej.f_2.a().b("Requesting refresh token [401]")
                        wrapClassName().debug("Token has expired, got 401. Trying to refresh")
                        val tokens = try {
                            repository.refreshToken(password).blockingGet()
                        } catch (e: RuntimeException) {
                            // A failed refresh is logged as a logout and null is returned, so the
                            // call fails without a retry. On prod the log also gets
                            // initial_request_url.
                            val params = mutableMapOf("place" to "logout_place_1")
                            if (CurrentEnv.isProd()) {
                                params["initial_request_url"] = response.a.a.i
                            }
                            logEvent("UserLoggedOut", params)
                            return null
                        }

                        wrapClassName().debug("Refresh done")
                        authToken = tokens.authToken

                        // A blank token is not stored. This is treated as a logout.
                        if (!tokens.storeToken()) {
                            val params = mutableMapOf("place" to "logout_place_1")
                            if (CurrentEnv.isProd()) {
                                params["initial_request_url"] = response.a.a.i
                            }
                            logEvent("UserLoggedOut", params)
                            return null
                        }
                    }
                }
                return withBearer(authToken, response)
            }
        }
    }

    // A blank token is rejected: the repository chain is run instead of storing it
    fun AuthToken.storeToken() = if (authToken.isBlank()) {
        // The chain runs without being awaited, and false is returned at once.
        val completable = kw.h_2(UserRepositoryTask(repository, 0)).f(UserRepositoryContinuation(repository))
        val noOp = hw.a_2.d
        kw.m_2(completable, noOp, noOp, BlankTokenCallback()).i()
        false
    } else {
        // true is returned only after a non-blank token is saved.
        repository.saveAuthToken(this)
        refreshFailed = false
        true
    }

    /**
     * Requests listed in noAuthEndpoints are sent unchanged.
     */
    override fun intercept(chain: v_2.a_2): f0_2 {
        val realChain = chain as i20.f_2
        val request = realChain.e
        if (request.isNoAuthRequest()) {
            return realChain.a(request)
        }
        accountAuth.let {
            val refreshToken = it.getStoredPassword()

            val authToken: String = it.peekStoredToken() ?: ""

            refreshToken?.let { refreshToken ->
                TokenLocks.fileLock.withLock {
                    // Recheck under the lock. If another thread changed the token or removed the
                    // password meanwhile, no second refresh is made.
                    if (it.peekStoredToken() == authToken && it.getStoredPassword() != null) {
                        wrapClassName().debug("Token expires in ${TokenValidator.getTokenExpiresIn(authToken)}")
                        // Refresh ahead of time once the token is inside its refresh window, so
                        // the call does not go out with a token about to expire.
                        if (TokenValidator.isTokenExpiring(TokenValidator.getTokenRefreshWindow(authToken), authToken)) {
                            ej.f_2.a().b("Requesting refresh token [refreshIfNeeded]")
                            wrapClassName().debug("Seems token expired.. requesting refresh")
                            val tokens = try {
                                kotlin.run { repository.refreshToken(refreshToken).blockingGet() }
                            } catch (e: RuntimeException) {
                                val params = mutableMapOf("place" to "logout_place_2")
                                logEvent("UserLoggedOut", params)
                                // A failure here does not stop the call. It proceeds with whatever
                                // token is still stored.
                                null
                            }

                            if (tokens != null) {
                                wrapClassName().debug("Refresh done")
                                if (!tokens.storeToken()) {
                                    val params = mutableMapOf("place" to "logout_place_2")
                                    logEvent("UserLoggedOut", params)
                                }
                            }
                        }
                    }
                }
            }
            // Without a stored token the request goes out with no Authorization header.
            val storedToken = it.peekStoredToken() ?: return realChain.a(request)
            val builder = a0_2.a_2(request)
            builder.d("Authorization", "Bearer $storedToken")
            return realChain.a(builder.b())
        }
    }

    companion object {
        // Suppresses repeated GSS error handling until a delayed task clears it
        var refreshing = false
        var refreshFailed = false

        // Path fragment to HTTP method of requests sent without a bearer token
        val noAuthEndpoints = mapOf(
            "user/session" to "POST",
            "user/session/refresh" to "POST",
            "user/session/confirm" to "POST",
            "confirm_phone_number" to "POST",
            "send_phone_confirmation" to "POST",
            "user/auth/challenge" to "POST"
        )

        fun logEvent(eventName: String, params: Map<String, String>?) {
            val paramsString = params?.toList()?.joinToString { "{ ${it.first} => ${it.second} }" }
            ej.f_2.a().b("$eventName; params: $paramsString")
        }

        /**
         * Matches when the URL text contains a key, ignoring case, and the method equals that
         * key's value.
         */
        fun a0_2.isNoAuthRequest(): Boolean = TokenAuthenticator.noAuthEndpoints.filter {
            this.a.b().contains(it.key, true) && this.b.equals(it.value, true)
        }.isNotEmpty()

        /**
         * A null token gives null, so no retry is made.
         */
        fun withBearer(authToken: String?, response: f0_2): a0_2? =
            authToken?.let {
                val builder = a0_2.a_2(response.a)
                builder.d("Authorization", "Bearer $it")
                builder.b()
            }
    }
}
