/*
 * Checks what Analytics passes to an EventLogger. It does so with Recorder, which writes each
 * logEvent as "event name [key=value, ...]" and each logParam as "property key=value". Its other
 * methods are no-ops. The assertions therefore pin both the order and the content of the calls.
 */
package analytics4

import analytics.events.ContentEvent
import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.analytics.AbstractUserPropertySource
import app.analytics.properties.ContentType
import app.analytics.properties.UserType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {
    private class Recorder : EventLogger {
        val calls = mutableListOf<String>()
        override fun initialize(application: Application) {}
        override fun isEnabled(configuration: Integration.Configuration) = true
        override fun logEvent(name: String, providerData: ArrayList<Any>?, configuration: Integration.Configuration) {
            // A null providerData counts as empty, and every element is cast to ParamData, so an
            // element of any other type throws.
            calls += "event $name " + providerData.orEmpty().map { it as EventLogger.ParamData }.map { "${it.name}=${it.value}" }
        }
        override fun flush() {}
        override fun setUserId(userId: String?) {}
        override fun setUserProperty(userPropertyName: String, userPropertyValue: String?) {}
        override fun logParam(paramData: EventLogger.ParamData) {
            calls += "property ${paramData.name}=${paramData.value}"
        }
        override fun reset() {}
    }

    @Test
    fun eventReachesTheLoggersWithItsProperties() {
        val logger = Recorder()
        ContentEvent(ContentType.VIDEO, "42").send(Analytics(RuntimeEnvironment.getApplication(), logger))
        // A plain content event logs no property first, and ContentType.VIDEO appears as
        // type=Video.
        assertEquals(listOf("event content [type=Video, content_id=42]"), logger.calls)
    }

    @Test
    fun onlyUserPropertiesAreSetBeforeTheEvent() {
        val logger = Recorder()
        val event = object : AbstractUserPropertySource("upgrade") {
            override fun collectEvents(analytics: Analytics) = listOf<UserProperty>(UserType.PREMIUM, ContentType.ARTICLE)
        }
        event.track(Analytics(RuntimeEnvironment.getApplication(), logger))
        // UserType.PREMIUM is logged as a user property before the event, but ContentType.ARTICLE
        // is not. Both still appear in the event's parameters, in the order collectEvents returned
        // them.
        assertEquals(listOf("property UserType=Premium", "event upgrade [UserType=Premium, type=Article]"), logger.calls)
    }
}
