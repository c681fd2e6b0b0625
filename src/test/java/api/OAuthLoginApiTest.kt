/*
 * Calls the running backend through the same Retrofit setup as the app, with header and error
 * interceptors. It checks that a redirect login returns tokens and that an error answer becomes a
 * ForzaException carrying its status and error code.
 */
package api

import app.di2.ApiErrorInterceptor
import app.di2.HeaderInterceptor
import app.di2.RetrofitFactory
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.ProdConfig

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
class OAuthLoginApiTest {
    /**
     * No token interceptor is added here, so every call goes out without an Authorization header.
     */
    private val api = RetrofitFactory.createRetrofit(
        ProdConfig.baseUrl,
        OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).addInterceptor(ApiErrorInterceptor()).build(),
        Gson()
    ).create(OAuthLoginApi::class.java)

    @Test
    fun redirectSignsInAndGivesTokens() {
        val tokens = api.loginWithOAuthRedirect("user/oauth/redirect/provider", "state1", "code-a").blockingGet()
        // Three dot-separated parts: both tokens have the JWT shape.
        assertEquals(3, tokens.token!!.split('.').size)
        assertEquals(3, tokens.refreshToken!!.split('.').size)
    }

    @Test
    fun errorAnswerBecomesForzaExceptionWithItsCode() {
        // test() with awaitDone collects the failure instead of throwing, waiting up to 5 seconds.
        // "user/me" without a token is answered with an error.
        val error = api.loginWithOAuthRedirect("user/me", "s", "c").test().awaitDone(5, TimeUnit.SECONDS).errors().single()
        assertTrue(error is ForzaException)
        assertEquals(401, (error as ForzaException).code)
        // The HTTP status is expected in code and the backend's error text in errorCode.
        assertEquals("unauthorized", error.errorCode)
    }
}
