/*
 * Runs the app's real dependency graph against the backend and local MockWebServers. It covers
 * four things: a guest session and the token the component's API sends; the headers the main
 * OkHttp client adds; a per-request read timeout given as a header; and a chat file upload with
 * progress callbacks. Tests that need a session call createUser first, so later calls carry its
 * stored token.
 */
package app.di

import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.model.entities.chat.FileNewBody
import se.velrivik.pitch.model.entities.request.ProgressRequestBody
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at -Dapp.backend.url (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class AppComponentBackendTest {
    /**
     * A getter, so each use reads the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun guestSessionIsKeptAndTheComponentsApiSendsItsToken() {
        // Blocks until the guest is signed up and its tokens stored, which the next call needs.
        val signedUp = app.component.teamState.createUser().blockingGet()
        // PitchApi as the component builds it: its token interceptor reads the stored access token.
        assertEquals(signedUp.data.id, app.component.advertising.getCurrentUser().blockingGet().id)
    }

    @Test
    fun theMainClientSendsTheLocaleTheClientVersionAndTheSessionsToken() {
        // The access token of the new guest session. The Authorization header is compared with it
        // below.
        val token = app.component.teamState.createUser().blockingGet().tokens!!.access
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("{}"))
            // A call through the component's main client; close releases the response.
            app.component.httpClientProvider.get().newCall(Request.Builder().url(server.url("/me")).build()).execute().close()
            val sent = server.takeRequest()
            assertEquals("en_US", sent.getHeader("Accept-Language"))
            // The client version string is expected exactly as the app's build gives it.
            assertEquals("android/1.7.1620283", sent.getHeader("X-Client-Version"))
            assertEquals("Bearer $token", sent.getHeader("Authorization"))
        }
    }

    @Test
    fun aRequestsOwnReadTimeoutCutsAnAnswerThatComesTooLate() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("{}").setHeadersDelay(3, TimeUnit.SECONDS))
            // READ_TIMEOUT is a request header the client reads as this call's own read timeout.
            val request = Request.Builder().url(server.url("/slow")).header("READ_TIMEOUT", "200").post("{}".toRequestBody()).build()
            val started = System.currentTimeMillis()
            assertNotNull(runCatching { app.component.httpClientProvider.get().newCall(request).execute().close() }.exceptionOrNull())
            // Under 2 seconds means the call was cut by the header's timeout well before the
            // 3-second delay ended.
            assertTrue(System.currentTimeMillis() - started < 2_000)
            // The control header is taken off before sending, so the server never sees it.
            assertNull(server.takeRequest().getHeader("READ_TIMEOUT"))
        }
    }

    @Test
    fun aChatAttachmentIsUploadedToTheAddressTheBackendGivesForIt() {
        app.component.teamState.createUser().blockingGet()
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // The backend answers the file name with the address to upload to.
        val created = app.component.advertising.createFile(FileNewBody(photo.name)).blockingGet()
        val progress = mutableListOf<Int>()
        val body = ProgressRequestBody(photo, object : ProgressRequestBody.UploadCallbacks {
            override fun onProgressUpdate(percentage: Int) { progress += percentage }
            override fun onFinish() {}
        }, "image/jpeg".toMediaType())

        // blockingAwait waits for the upload to finish or throw.
        app.component.imageUploadServiceProvider.get().uploadImage(created.fileUrl!!, body).blockingAwait()

        // Progress must end at 100 percent.
        assertEquals(100, progress.last())
        // Reading the address back gives exactly the four bytes written.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), URL(created.fileUrl).readBytes())
    }
}
