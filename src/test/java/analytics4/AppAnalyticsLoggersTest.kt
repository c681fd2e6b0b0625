package analytics4

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.startOnTheFeed

/** The app's start: the feed's screen view reaches the event logger that ForzaApplication sets up (AnalyticsProvider, which logs locally). */
@RunWith(ContentProvidersTestRunner::class)
class AppAnalyticsLoggersTest {
    @Test
    fun theFeedsScreenViewReachesTheApplicationsLogger() {
        startOnTheFeed()
        val events = { ShadowLog.getLogsForTag("Analytics").map { it.msg } }
        idleUntil { events().any { it.startsWith("event FeedView") } }
        assertTrue(events().toString(), events().any { it.startsWith("event FeedView") })
    }
}
