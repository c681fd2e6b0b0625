/*
 * Checks that with LocaleHeaderInterceptor in the chain, a gzip-encoded answer reaches the caller
 * decoded. OkHttp unzips on its own only when it added Accept-Encoding itself. An interceptor that
 * sets that header, or otherwise changes the exchange, would leave the body zipped.
 */
package app.di2

import android.app.Application
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import okio.GzipSink
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleHeaderInterceptorTest {
    @Test
    fun aGzippedAnswerReachesTheCallerUnzipped() {
        MockWebServer().use { server ->
            val zipped = Buffer().also { out -> GzipSink(out).buffer().use { it.writeUtf8("{\"ok\": true}") } }
            // Content-Encoding gzip tells the client how to read the body.
            server.enqueue(MockResponse().setHeader("Content-Encoding", "gzip").setBody(zipped))
            val client = OkHttpClient.Builder().addInterceptor(LocaleHeaderInterceptor(RuntimeEnvironment.getApplication())).build()
            val response = client.newCall(Request.Builder().url(server.url("/feed")).build()).execute()
            assertEquals("{\"ok\": true}", response.body!!.string())
        }
    }
}
