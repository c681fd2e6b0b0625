/*
 * Signs in through the backend's OAuth redirect to get a refresh token, builds a MatchSdk with it,
 * and checks that a match's periods decode to an empty list.
 */
package sdk

import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.pitch.utils.ProdConfig

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
class MatchSdkTest {
    /**
     * The regex takes the first refresh_token value in the redirect's body; a missing one fails
     * the test at !!.
     */
    private fun signIn(code: String): String =
        Regex("\"refresh_token\": \"([^\"]+)\"").find(URL("${ProdConfig.baseUrl}user/oauth/redirect/p?state=s&code=$code").readText())!!.groupValues[1]

    @Test
    fun periodsOfAMatchAreFetchedWithAFreshAccessTokenAndDecoded() = runBlocking {
        val sdk = MatchSdk(signIn("sdk-user"), "en", "us", false)
        assertEquals(emptyList<Any>(), sdk.getPeriods(987654L).getOrThrow())
    }
}
