/*
 * Builds JWTs with chosen issue and expiry times and checks how JwtUtils turns a token's lifetime
 * into a refresh window and decides whether a token is expiring.
 */
package se.velrivik.pitch.utils

import android.app.Application
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JwtUtilsTest {
    private fun token(issuedAtSeconds: Long, expiresAtSeconds: Long): String {
        // Each segment is URL-safe Base64 with no padding and no line breaks, as JWT segments are
        // written; the signature is a fixed text.
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return part("""{"alg":"HS256","typ":"JWT"}""") + "." + part("""{"iat":$issuedAtSeconds,"exp":$expiresAtSeconds}""") + ".sig"
    }

    /** The session refreshes its token once it is within the window of its expiry, and not before. */
    @Test
    fun tokenExpiresWithinItsRefreshWindow() {
        val now = System.currentTimeMillis() / 1000
        val hourToken = token(now, now + 3600)
        val window = JwtUtils.getTokenRefreshWindow(hourToken)
        // For this one-hour token the window is 3600 s × 1000 / 3 = 1,200,000 ms.
        assertEquals(1_200_000L, window)
        assertFalse(JwtUtils.isTokenExpiring(window, hourToken))
        // This token has 600 s (600,000 ms) left, which is inside the 1,200,000 ms window, so it
        // is expiring; the fresh one-hour token above is not.
        assertTrue(JwtUtils.isTokenExpiring(window, token(now - 3000, now + 600)))
        // An empty token also counts as expiring.
        assertTrue(JwtUtils.isTokenExpiring(window, ""))
    }
}
