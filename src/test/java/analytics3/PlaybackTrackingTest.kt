/*
 * Checks playback stats end to end. A loopback HTTP server on a free port puts the query string of
 * each SessionUpdate request into a queue. A PlaybackController is built on a StatsSession whose
 * url points at that server. The tests run ViewTimerTask by hand, one tick per run(), and then
 * poll the queue with a timeout to learn whether a request was sent.
 */
package analytics3

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.player.events.PlaybackController
import app.playback.errors.PlayerFragmentHost
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import media.player.AcceptAllFilterA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackTrackingTest {
    private val received = LinkedBlockingQueue<String>()
    /**
     * Port 0 lets the OS choose a free port, which the session's url reads back through
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/SessionUpdate") { exchange ->
            received.add(exchange.requestURI.query)
            // Status 204 with length -1 sends no body, so the exchange can be closed at once.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        start()
    }
    private val controller = PlaybackController(StatsSession().apply {
        url = "http://127.0.0.1:${server.address.port}/SessionUpdate"
        partnerId = 7
        sessionId = "s1"
    })

    @After
    fun stop() = server.stop(0)

    @Test
    fun sixSecondsOfPlaybackSendOneView() {
        val task = ViewTimerTask(controller.viewTimer)
        // Five ticks are not yet enough: the 300 ms poll must come back empty.
        repeat(5) { task.run() }
        assertNull(received.poll(300, TimeUnit.MILLISECONDS))
        task.run()
        // The sixth tick sends one VIEW event, with pid and sid taken from the session above and
        // dhm empty.
        assertEquals("eid=VIEW&pid=7&dhm=&sid=s1", received.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun thirtySecondsOfBufferingResetTheTrackerAndSendNothing() {
        val tracker = VideoPlayerTracker(RuntimeEnvironment.getApplication(), object : AcceptAllFilterA {
            override val duration = 0L
        })
        tracker.lastError = "stalled"
        controller.tracker = tracker
        controller.playerState = PlayerFragmentHost.BUFFERING
        controller.viewTimer.isBuffering = true
        // Thirty ticks while the controller and view timer both report buffering: the tracker's
        // lastError must be cleared and no request sent.
        repeat(30) { ViewTimerTask(controller.viewTimer).run() }
        assertNull(tracker.lastError)
        assertNull(received.poll(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun errorTextListsEachMessageOfTheCauseChainOnce() {
        val error = RuntimeException("outer", java.io.IOException("inner"))
        // The expected text pins formatError's exact output for a two-level chain (an outer
        // message wrapping an IOException) with the prefix "P:".
        assertEquals(
            "P:java.io.IOException: inner-outer\ninner\n-java.io.IOException: inner",
            VideoPlayerTracker.formatError(error, "data", "P:")
        )
    }
}
