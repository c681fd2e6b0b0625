package se.velrivik.pitch.utils

import com.auth0.android.jwt.JWT
import java.util.Date

object JwtUtils {

    /**
     * @param window Is the flee period you would like to request a refresh of the token before the token actually
     * expires.
     * @param token The token to be checked whether is going to expire in given time window or not
     * @return Returns true if the given token is going to expire in given Flee period, else returns false
     */
    @JvmStatic
    fun isTokenExpiring(window: Long, token: String): Boolean {
        // A negative window throws.
        if (window < 0) {
            throw IllegalArgumentException("Flee must be greater then or equal to zero")
        }

        // A blank token counts as expiring.
        if (token.isBlank()) {
            return true
        }

        // The returns inside exit the function directly, so the false default applies only when
        // parsing throws. A token with no expiry is never expiring. Times are in milliseconds:
        // with a 60_000 window, this is true from one minute before expiry.
        return runCatching {
            val tokenExpiry = JWT(token).expiresAt ?: return false
            return !Date().time.let { now -> now <= tokenExpiry.time - window }
        }.getOrDefault(false)
    }

    /**
     * @return The seconds left until the given token expires, or null
    */
    @JvmStatic
    fun getTokenExpiresIn(token: String?): Long? {
        token ?: return null

        return runCatching {
            val decoder = JWT(token)
            // Negative once expired; truncated toward zero.
            decoder.expiresAt?.let { (it.time - System.currentTimeMillis()) / 1000 }
        }.getOrNull()
    }

    /**
     * @return A third of the token's lifetime in milliseconds, or 0 if it can't be determined
     */
    @JvmStatic
    fun getTokenRefreshWindow(token: String): Long {
        return runCatching {
            val decoder = JWT(token)
            val issuedAt = decoder.issuedAt
            val expiresAt = decoder.expiresAt

            // For a one-hour lifetime this is 1_200_000 ms. Missing claims or an unparsable token
            // give 0.
            if (issuedAt != null && expiresAt != null) (expiresAt.time - issuedAt.time) / 3 else null
        }.getOrNull() ?: 0
    }
}
