package se.velrivik.pitch.ui.fragment

import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.shownText
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.startFromNotification
import se.velrivik.pitch.startOnLink
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * A feed item's push notification (NavigationNotificationHandler: its resource type and id) opens the screen the feed
 * opens it on, with the stand-in's item (stubs/data.json feed 5, 6, 7, 9). Needs the backend stand-in.
 */
@RunWith(ContentProvidersTestRunner::class)
class FeedItemLinksTest {

    private fun open(resourceType: String, id: Long, eventType: String = "new_content"): MainActivity {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        return startFromNotification(mapOf("event_type" to eventType, "resource_type" to resourceType, "resource_id" to "$id"))
    }

    private fun MainActivity.showsTitle(destination: Int, title: String) {
        idleUntil { navController.currentDestination?.id == destination && shownText(window.decorView, title) != null }
        assertEquals(destination, navController.currentDestination?.id)
        assertNotNull(shownText(window.decorView, title))
    }

    /** The YouTube screen opens and stays: its comment sheet's expansion after its layout is no user's slide (YoutubeProgressListener). */
    @Test
    fun youtubeVideoNotificationOpensTheYoutubeVideo() {
        val activity = open("youtube_videos", 6)
        fun screen() = (activity.shownScreen() as? YoutubeVideoDetailsFragment)?.takeIf { it.hasBinding }
        idleUntil { screen()?.let { BottomSheetBehavior.from(it.binding.elementsList).state } == BottomSheetBehavior.STATE_EXPANDED }
        idleUntil { screen()?.viewModel?.videoLiveData?.value != null }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(R.id.youtube_video_details, activity.navController.currentDestination?.id)
        assertEquals("yt-goal-0425", screen()!!.viewModel.videoLiveData.value!!.sourceVideoId)
    }

    @Test
    fun remoteResourceNotificationOpensTheRemoteResource() {
        open("remote_resources", 5).showsTitle(R.id.remoteResource, "Club museum")
    }

    @Test
    fun streamVideoNotificationOpensTheStreamVideo() {
        open("stream_amg_videos", 7).showsTitle(R.id.stream_amg_details, "Press conference")
    }

    // A landscape live stream's notification (new_livestream_landscape) links HORIZONTAL_LIVE with isLive=true, which
    // has the video screen load the live stream (feed/livestreams/9), not a video of that id.
    @Test
    fun landscapeLiveStreamNotificationOpensTheLiveStream() {
        val log = File(System.getProperty("app.backend.log")!!)
        val before = log.readLines().size
        open("livestreams", 9, "new_livestream_landscape").showsTitle(R.id.videoDetails, "Live: Club v Rivals")
        assertTrue(log.readLines().drop(before).any { "GET /api/v4/feed/livestreams/9 HTTP" in it })
    }

    /** The stand-in's log lines that came while the job ran. */
    private fun logOf(job: () -> Unit): List<String> {
        val log = File(System.getProperty("app.backend.log")!!)
        val before = log.readLines().size
        job()
        return log.readLines().drop(before)
    }

    // A live stream's link (LIVESTREAM/<id>) opens the video details on the live stream (VideoDetailsFragmentArgs'
    // isLiveStream), which loads feed/livestreams/8.
    @Test
    fun liveStreamLinkOpensTheLiveStream() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val log = logOf { startOnLink("clubapp://LIVESTREAM/8").showsTitle(R.id.liveStreamDetails, "Open training, live") }
        assertTrue(log.any { "GET /api/v4/feed/livestreams/8 HTTP" in it })
    }

    // A portrait live stream's notification (new_livestream: NavigationNotificationHandler links LIVESTREAM/<id>) opens it
    // the same way.
    @Test
    fun liveStreamNotificationOpensTheLiveStream() {
        val log = logOf { open("livestreams", 8, "new_livestream").showsTitle(R.id.liveStreamDetails, "Open training, live") }
        assertTrue(log.any { "GET /api/v4/feed/livestreams/8 HTTP" in it })
    }
}
