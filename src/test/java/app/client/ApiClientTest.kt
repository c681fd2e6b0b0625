package app.client

import client.createWithCache
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import se.velrivik.pitch.utils.ProdConfig

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
class ApiClientTest {
    private val base = ProdConfig.baseUrl

    private fun signIn(code: String): String =
        Regex("\"refresh_token\": \"([^\"]+)\"").find(URL("${base}user/oauth/redirect/p?state=s&code=$code").readText())!!.groupValues[1]

    private fun newClient(store: TokenStore) = createWithCache(store, "en", "us", "test", CacheStorage.DisabledStorage, false)

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheCallRetried() = runBlocking {
        val refresh = signIn("ktor-user")
        val store = InMemoryTokenStore("expired", refresh)
        val response = newClient(store).authorizedRequest(true) { token -> url("${base}user/me?access_token=$token") }
        assertTrue(response.getOrThrow().bodyAsText().contains("\"id\""))
        assertNotEquals("expired", store.getAccessToken())
        assertNotEquals(refresh, store.getRefreshToken())
    }

    // Requests sent together with an expired token refresh one at a time, each with the refresh token the last refresh
    // left: a refresh token is good once, and a second refresh sent with it was refused and signed the client out.
    @Test
    fun requestsSentTogetherWithAnExpiredTokenAllGetThrough() = runBlocking {
        val store = InMemoryTokenStore("expired", signIn("ktor-together"))
        val client = newClient(store)
        val results = (1..4).map { async(Dispatchers.IO) { client.authorizedRequest(true) { token -> url("${base}user/me?access_token=$token") } } }.awaitAll()
        assertTrue(results.all { it.isSuccess })
        assertNotNull(store.getRefreshToken())
    }

    @Test
    fun refusedRefreshSignsOut() = runBlocking {
        val store = InMemoryTokenStore("expired", "not-a-refresh-token")
        val result = newClient(store).authorizedRequest(true) { token -> url("${base}user/me?access_token=$token") }
        assertTrue(result.exceptionOrNull() is UnauthorizedException)
        assertNull(store.getRefreshToken())
        assertNull(store.getAccessToken())
    }
}
