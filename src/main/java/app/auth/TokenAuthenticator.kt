/*
 * Attaches bearer tokens to outgoing OkHttp requests and recovers from failed authorization,
 * acting as both the client's interceptor and its authenticator. Tokens are read and written
 * through AppAccountAuthenticator and fetched or refreshed by blocking calls on the team-state
 * repository. Every token recheck and refresh runs under FileLocks.fileLock, so concurrent
 * requests see one refresh. intercept refreshes early when the JWT nears expiry; authenticate
 * handles failed responses by registering a guest user, refreshing, or giving up. The companion
 * flags are shared by all instances.
 */
package app.auth

import android.content.Context
import android.os.Handler

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.concurrent.withLock

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.AuthToken
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.utils.FileLocks
import se.velrivik.pitch.utils.JwtUtils
import se.velrivik.pitch.utils.ProdConfig
import se.velrivik.pitch.utils.wrapClassName

class TokenAuthenticator(
    val context: Context,
    val accountAuth: AppAccountAuthenticator
) : Authenticator, Interceptor {
    val repository by lazy { ForzaApplication.from(context).component.teamState }
    /**
     * Bound to the looper of the thread that constructs this object; the delayed flag resets run
     * on that thread.
     */
    val handler = Handler()

    /**
     * Returning null tells OkHttp to give up and deliver the failed response; returning a request
     * retries it with the new header.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.request.isNoAuthRequest()) {
            return null
        }

        val error = ForzaException(response)
        // GSS errors are never retried. The first caller to see one sets the shared flag under the
        // lock, raises the matching preference and schedules the flag to clear after 3000 ms.
        // Later callers in that window change nothing, and every caller rethrows the error.
        when (error.errorCode()) {
            "gss_token_error", "gss_unauthorized" -> {
                FileLocks.fileLock.withLock {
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
                FileLocks.fileLock.withLock {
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

        // Holds the stored access token as read before invalidation; comparing it with a fresh
        // read inside the lock shows whether another thread has already replaced it.
        val refreshToken = accountAuth.peekStoredToken()
        // Clearing the cached token makes a peek inside the lock return null unless some thread
        // stores a new one first.
        accountAuth.accountManager.invalidateAuthToken(accountAuth.accountType, accountAuth.peekStoredToken())

        FileLocks.fileLock.withLock {
            var authToken = accountAuth.peekStoredToken()
            // Example: "t1" was read before the lock and "t2" is read inside it, so another
            // request already refreshed; this one retries with "Bearer t2" without refreshing.
            if (authToken != refreshToken && authToken != null) {
                return withBearer(authToken, response)
            } else {
                if (authToken == null) {
                    val password = accountAuth.getStoredPassword()
                    // With no refresh token there is no session, so a guest user is registered and
                    // its access token is used. A null access token makes withBearer return null.
                    if (password == null) {
                        wrapClassName().debug("Refresh token null, trying to register new user")
                        val user = repository.createUser().blockingGet()
                        wrapClassName().debug("User registered: $user")
                        logEvent("GuestUserCreated", null)
                        return withBearer(user.tokens?.access, response)
                    } else {
                        FirebaseCrashlytics.getInstance().log("Requesting refresh token [401]")
                        wrapClassName().debug("Token has expired, got 401. Trying to refresh")
                        // A failed refresh call ends the retry: the logout is logged, with the
                        // request URL added outside staging, and null is returned.
                        val tokens = try {
                            repository.refreshToken(password).blockingGet()
                        } catch (e: RuntimeException) {
                            val params = mutableMapOf("place" to "logout_place_1")
                            if (!ProdConfig.isStaging) {
                                params["initial_request_url"] = response.request.url.toString()
                            }
                            logEvent("UserLoggedOut", params)
                            return null
                        }

                        wrapClassName().debug("Refresh done")
                        authToken = tokens.authToken

                        // A blank token from the refresh is not stored, and the retry ends the
                        // same way.
                        if (!tokens.storeToken()) {
                            val params = mutableMapOf("place" to "logout_place_1")
                            if (!ProdConfig.isStaging) {
                                params["initial_request_url"] = response.request.url.toString()
                            }
                            logEvent("UserLoggedOut", params)
                            return null
                        }
                    }
                }
                // Also reached when the token read inside the lock equals the earlier one; in that
                // case the same token is sent again.
                return withBearer(authToken, response)
            }
        }
    }

    // A blank token is rejected: the repository chain is run instead of storing it
    fun AuthToken.storeToken() = if (authToken.isBlank()) {
        // The chain runs without being awaited, and false is returned at once.
        // The session ends locally; once it has, the refresh counts as failed
        repository.scheduleSync(false).doOnComplete { refreshFailed = true }.subscribe()
        false
    } else {
        // A non-blank token is stored and the failure flag is cleared; true lets the caller retry.
        repository.storeAuthToken(this)
        refreshFailed = false
        true
    }

    /**
     * Runs before each request; no-auth endpoints pass through unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.isNoAuthRequest()) {
            return chain.proceed(request)
        }
        accountAuth.let {
            val refreshToken = it.getStoredPassword()

            // With no stored token, authToken is "". That never equals the null peek inside the
            // lock, so no early refresh happens and the request goes without a header.
            val authToken: String = it.peekStoredToken() ?: ""

            refreshToken?.let { refreshToken ->
                FileLocks.fileLock.withLock {
                    // Rechecked under the lock: if another thread changed the token or removed the
                    // password while this one waited, the refresh is skipped and the newer token
                    // is sent below.
                    if (it.peekStoredToken() == authToken && it.getStoredPassword() != null) {
                        wrapClassName().debug("Token expires in ${JwtUtils.getTokenExpiresIn(authToken)}")
                        // A refresh happens only when JwtUtils reports the token inside its
                        // refresh window. A failed or blank refresh is logged, but the request
                        // still proceeds.
                        if (JwtUtils.isTokenExpiring(JwtUtils.getTokenRefreshWindow(authToken), authToken)) {
                            FirebaseCrashlytics.getInstance().log("Requesting refresh token [refreshIfNeeded]")
                            wrapClassName().debug("Seems token expired.. requesting refresh")
                            val tokens = try {
                                kotlin.run { repository.refreshToken(refreshToken).blockingGet() }
                            } catch (e: RuntimeException) {
                                val params = mutableMapOf("place" to "logout_place_2")
                                logEvent("UserLoggedOut", params)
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
            // Read again, so a token refreshed above or by another thread is the one attached.
            val storedToken = it.peekStoredToken() ?: return chain.proceed(request)
            return chain.proceed(request.newBuilder().header("Authorization", "Bearer $storedToken").build())
        }
    }

    companion object {
        // Suppresses repeated GSS error handling until a delayed task clears it
        var refreshing = false
        /**
         * Set true only when the sync chain started by a blank refresh completes; cleared on each
         * non-GSS authenticate pass and on each successful store.
         */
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
            // Example: mapOf("place" to "logout_place_2") with event UserLoggedOut logs
            // "UserLoggedOut; params: { place => logout_place_2 }"; null params print as null.
            val paramsString = params?.toList()?.joinToString { "{ ${it.first} => ${it.second} }" }
            FirebaseCrashlytics.getInstance().log("$eventName; params: $paramsString")
        }

        /**
         * Matches when the encoded path contains a key and the method equals its value, both
         * ignoring case. A POST to .../user/session/refresh matches, but a GET to .../user/session
         * does not.
         */
        fun Request.isNoAuthRequest(): Boolean = TokenAuthenticator.noAuthEndpoints.filter {
            url.encodedPath.contains(it.key, true) && method.equals(it.value, true)
        }.isNotEmpty()

        /**
         * A null token yields null, which authenticate passes to OkHttp as no retry.
         */
        fun withBearer(authToken: String?, response: Response): Request? =
            authToken?.let { response.request.newBuilder().header("Authorization", "Bearer $it").build() }
    }
}
