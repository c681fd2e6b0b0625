package app.notification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.activity.u
import analytics4.Analytics
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.velrivik.pitch.ui.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationNotificationTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun pushAboutAnArticlePostsANotificationThatOpensItInMainActivity() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        u.h = Analytics(app)
        val push = RemoteMessage.Builder("club@push")
            .addData("title", "New article")
            .addData("resource_type", "articles")
            .addData("resource_id", "42")
            .addData("premium", "true")
            .build()

        // setupService runs the service's creation step before the message is delivered, as the
        // system would.
        Robolectric.setupService(PushMessagingService::class.java).onMessageReceived(push)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("New article", shadowOf(posted).contentTitle)
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals("navigate://ARTICLE/42", opened.dataString)
        // The data holds the string "true"; using false as the fallback makes a missing or
        // non-boolean extra fail.
        assertEquals(true, opened.getBooleanExtra("premium", false))
    }
}
