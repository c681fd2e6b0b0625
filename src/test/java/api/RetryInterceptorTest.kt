/*
 * Checks that RetryInterceptor sends a GET again after a 503 but sends a POST only once, leaving
 * ApiErrorInterceptor to turn that 503 into a ForzaException.
 */
package api

import app.di2.ApiErrorInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.pitch.model.ForzaException

class RetryInterceptorTest {
    @Test
    fun getIsRetriedOnServerErrorAndPostIsNot() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(503).setBody("{\"error_code\": \"unavailable\"}"))
            server.enqueue(MockResponse().setBody("ok"))
            server.enqueue(MockResponse().setResponseCode(503))
            // RetryInterceptor is added first, so it is the outer one and sees what
            // ApiErrorInterceptor returns or throws on each attempt.
            val client = OkHttpClient.Builder().addInterceptor(RetryInterceptor()).addInterceptor(ApiErrorInterceptor()).build()

            val get = client.newCall(Request.Builder().url(server.url("/feed")).build()).execute()
            assertEquals("ok", get.body!!.string())
            // Two requests: the 503, then the retry, which takes the "ok" answer.
            assertEquals(2, server.requestCount)

            val post = Request.Builder().url(server.url("/feed")).post("{}".toRequestBody()).build()
            val error = runCatching { client.newCall(post).execute() }.exceptionOrNull()
            assertEquals(503, (error as ForzaException).code)
            // The count rises by one only, so the POST met the third queued 503 and was not
            // repeated.
            assertEquals(3, server.requestCount)
        }
    }
}
