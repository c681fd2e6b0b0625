package app.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import app.preferences.AppPreferences
import com.ajansnaber.goztepe.R
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/** Pushes through the app's messaging service after its start. Needs the backend stand-in (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class PushNotificationTapTest {

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication
    private val manager get() = app.getSystemService(NotificationManager::class.java)!!

    private fun receive(vararg data: Pair<String, String>): List<Notification> {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.setupService(PushMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("club@push").setData(mapOf(*data)).build())
        return shadowOf(manager).allNotifications
    }

    /** Taps the notification: the system starts the activity its intent resolves to, which must be MainActivity. */
    private fun tap(notification: Notification, destination: Int): MainActivity {
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { activity.navController.currentDestination?.id == destination && activity.shownScreen()?.view != null }
        assertEquals(destination, activity.navController.currentDestination?.id)
        assertNotNull(activity.shownScreen()?.view)
        return activity
    }

    // A new article's push goes on the new-article channel that the start created, and its tap opens the article.
    @Test
    fun articlePushPostsOnItsChannelAndItsTapOpensTheArticle() {
        val posted = receive("title" to "New article", "event_type" to "feed_new_article",
            "resource_type" to "articles", "resource_id" to "1").single()

        assertEquals("feed_new_article", posted.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(posted.channelId).importance)
        val activity = tap(posted, R.id.articleDetails)
        assertEquals(1L, activity.navController.currentBackStackEntry?.arguments?.getLong("articleId"))
    }

    // A push that carries its own link goes on the default channel; its tap is a view of the link, which the
    // app opens in MainActivity.
    @Test
    fun deepLinkPushOpensItsLinkInMainActivity() {
        val posted = receive("title" to "Kick-off", "deep_link" to "clubapp://MATCH/1").single()

        assertEquals("default", posted.channelId)
        tap(posted, R.id.matchDetails)
    }

    // A push of an event type the app doesn't know goes on the default channel; one on a channel the user turned
    // off posts nothing.
    @Test
    fun unknownEventTypesGoOnTheDefaultChannelAndTurnedOffChannelsPostNothing() {
        AppPreferences.getInstance(app).notificationChannelPreference("feed_new_video").value = false
        receive("title" to "New video", "event_type" to "feed_new_video", "resource_type" to "videos", "resource_id" to "2")
        assertTrue(shadowOf(manager).allNotifications.isEmpty())

        val posted = receive("title" to "?", "event_type" to "something_new", "resource_type" to "videos", "resource_id" to "2").single()
        assertEquals("default", posted.channelId)
    }
}
