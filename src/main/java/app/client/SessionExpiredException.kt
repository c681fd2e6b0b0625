/*
 * Session-expiry error with a fixed message. Expired is a single shared instance, which PhoneAuth
 * returns when a refresh is rejected.
 */
package app.client

sealed class SessionExpiredException : Throwable("Session expired, please sign in again") {

    companion object {
        const val SESSION_EXPIRED_CODE = 0
    }

    object Expired : SessionExpiredException()

    final override val message: String = "Session expired, please sign in again"
}
