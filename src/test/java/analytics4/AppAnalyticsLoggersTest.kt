package analytics4

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.startOnTheFeed

/**
 * The app's start: the feed's screen view and the session's user (its id and user type) reach the event logger that
 * ForzaApplication sets up (AnalyticsProvider, which logs locally).
 */
@RunWith(ContentProvidersTestRunner::class)
class AppAnalyticsLoggersTest {
    @Test
    fun theFeedsScreenViewAndTheUsersPropertiesReachTheApplicationsLogger() {
        startOnTheFeed()
        val logged = { ShadowLog.getLogsForTag("Analytics").map { it.msg } }
        val reached = {
            logged().any { it.startsWith("event FeedView") } && logged().any { it.startsWith("user id ") } &&
                logged().contains("user property UserType = Free")
        }
        idleUntil(reached)
        assertTrue(logged().toString(), reached())
    }
}
