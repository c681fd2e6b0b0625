/*
 * Feeds DefaultNotificationHandler a push built in memory with a title, a body and a deep link. It
 * then inspects what Robolectric's shadow notification manager recorded. The single posted
 * notification must carry the title and a content intent whose saved intent views the deep link
 * URI.
 */
package app.notification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.activity.u
import analytics4.Analytics
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultNotificationHandlerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun push() = RemoteMessage.Builder("club@push")
        .addData("title", "Goal")
        .addData("body", "1-0")
        .addData("deep_link", "clubapp://ARTICLE/5")
        .build()

    @Test
    fun pushWithDeepLinkPostsANotificationThatOpensTheLink() {
        // Granting POST_NOTIFICATIONS first keeps posting from being refused for lack of it on
        // newer Android levels.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        u.h = Analytics(app)

        DefaultNotificationHandler(app).handleMessage(push())

        // single fails if the handler posted no notification or more than one.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Goal", shadowOf(posted).contentTitle)
        // The saved intent is the one the pending intent would fire when the notification is
        // tapped.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("clubapp://ARTICLE/5", opened.dataString)
    }
}
