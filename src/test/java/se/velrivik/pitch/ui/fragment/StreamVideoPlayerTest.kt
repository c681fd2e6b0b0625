package se.velrivik.pitch.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.databinding.BrivoLixVideoDetailsBinding
import app.state.ErrorState
import com.ajansnaber.goztepe.R
import com.kennyc.view.MultiStateView
import com.brivolix.amg_quaridex.AMGQuariDex
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.scrolledIntoView
import se.velrivik.pitch.shownText
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.startOnLink
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.startFromNotification
import se.velrivik.pitch.tap
import se.velrivik.pitch.model.entities.response.Feed

/**
 * The feed's free video (stubs/data.json feed item 2, "Training") on the stream video screen: its player kit view (the
 * stand-in AMGQuariDex over ExoPlayer) plays the stand-in's stream with its controls.
 */
@RunWith(ContentProvidersTestRunner::class)
class StreamVideoPlayerTest {

    /**
     * The stream video screen of video 2 ("Training", whose stream the stand-in serves), opened by its link as a shared
     * stream video or its notification opens it (the stream_amg_details destination's clubapp://STREAM_AMG_VIDEO/{videoId}):
     * the feed's stream card is feed item 7, whose stream the stand-in doesn't have (the last test).
     */
    private fun openStreamVideo(): MainActivity {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        return startOnLink("clubapp://STREAM_AMG_VIDEO/2")
    }

    private fun MainActivity.shown() =
        shownScreen()

    /** The stream screen once its video has loaded; its play button then starts the video. */
    private fun MainActivity.playShownVideo(title: String = "Training"): BrivoLixVideoDetailsFragment {
        idleUntil { (shown() as? BrivoLixVideoDetailsFragment)?.takeIf { it.hasBinding }?.viewModel?.videoLiveData?.value != null }
        val fragment = shown() as BrivoLixVideoDetailsFragment
        assertEquals(title, fragment.viewModel.videoLiveData.value!!.title)
        idleUntil { fragment.binding.playButton.isShown && fragment.binding.playButton.width > 0 }
        tap(fragment.binding.playButton)
        return fragment
    }

    private fun AMGQuariDex.waitUntil(done: (AMGQuariDex) -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done(this) && j?.playerError == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Taps [view] of the player's controls, after a tap on the player that shows them where they have hidden (they hide 5 s after a play). */
    private fun AMGQuariDex.tapControl(view: View) {
        if (!controlsView.isShown) tap(this)
        tap(view)
    }

    @Test
    fun aFeedVideoPlaysWithItsControls() {
        val activity = openStreamVideo()
        val fragment = activity.playShownVideo()
        val player = fragment.binding.quariDex
        assertEquals(true, fragment.isPlaying.value)

        player.waitUntil { it.f && it.j!!.currentPosition > 0 }
        assertEquals(null, player.j?.playerError)
        assertTrue("at ${player.j?.currentPosition}", player.f)
        // The kit's manifest of the video's entry on the stream server its playlist URL names (MediaSource).
        assertTrue(player.j!!.currentMediaItem!!.localConfiguration!!.uri.toString()
            .endsWith("/videos/2/playlist.m3u8/p/0/sp/000/playManifest/entryId/entry-2/format/applehttp/protocol/https/a.m3u8"))
        val controls = player.controlsView
        assertEquals(View.VISIBLE, controls.seekBar.visibility)
        assertEquals(View.GONE, controls.liveLabel.visibility)

        // Play/pause pauses; the settings button opens the bitrate options and closes them again.
        player.tapControl(controls.playPauseButton)
        assertFalse(player.f)
        player.tapControl(controls.settingsButton)
        assertEquals(View.VISIBLE, controls.bitrateSelectorView.visibility)
        assertEquals(View.VISIBLE, controls.visibility)
        player.tapControl(controls.settingsButton)
        assertEquals(View.GONE, controls.bitrateSelectorView.visibility)
    }

    /**
     * The stream's video variants (the stand-in's master playlist: 400 and 1200 kbps) are the qualities the settings
     * list; the one chosen caps the player's video bitrate, moves the selection and closes the list. The video is opened
     * by its notification's link.
     */
    @Test
    fun aChosenBitrateCapsThePlayer() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startFromNotification(mapOf("event_type" to "new_content", "resource_type" to "stream_amg_videos", "resource_id" to "2"))
        val player = activity.playShownVideo().binding.quariDex
        val controls = player.controlsView
        player.waitUntil { controls.bitrateSelectorView.childCount > 0 }
        player.tapControl(controls.settingsButton)
        val options = (0 until controls.bitrateSelectorView.childCount).map { controls.bitrateSelectorView.getChildAt(it) as Button }
        assertEquals(listOf("400 kbps", "1200 kbps"), options.map { it.text.toString() })

        player.tapControl(options[1])
        assertEquals(1_200_000, player.j!!.trackSelectionParameters.maxVideoBitrate)
        assertEquals(listOf(false, true), options.map { it.isSelected })
        assertEquals(1, controls.selectedBitrate)
        assertEquals(View.GONE, controls.bitrateSelectorView.visibility)
    }

    /**
     * The kit's analytics plugin times the view: once the video has played six seconds (its clock held, so the six-second
     * stream doesn't end), a VIEW of its session reaches the stand-in's analytics endpoint (AppEnvironments.statsUrl).
     */
    @Test
    fun sixSecondsOfPlayingSendAView() {
        val activity = openStreamVideo()
        val tapped = System.currentTimeMillis()
        val player = activity.playShownVideo().binding.quariDex
        player.waitUntil { it.f }
        val log = File(System.getProperty("app.backend.log")!!)
        val view = "GET /SessionUpdate?eid=VIEW&pid=0&dhm=&sid=${player.analytics!!.session.sessionId} HTTP/1.1\" 204"
        idleUntil { view in log.readText() }

        assertTrue(view in log.readText())
        assertTrue(player.f)
        val after = System.currentTimeMillis() - tapped
        assertTrue("after $after ms", after >= 6_000)
    }

    /** The feed's live stream (stubs/data.json feed item 9), tapped in the feed, plays with the live controls: no seek bar. */
    @Test
    fun aLiveStreamFromTheFeedPlaysWithTheLiveControls() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheFeed { CurrentUser.isConfirmed() }
        val feed = activity.shown() as FeedFragment
        var live: Feed? = null
        idleUntil { live = feed.viewModel.pinnedMatches.value?.firstOrNull { it.id == 9L }; live != null }
        FeedVideoClickHandler(feed)(feed.requireView(), live!!)

        val fragment = activity.playShownVideo("Live: Club v Rivals")
        assertTrue(fragment.videoArgs.isLiveStream)
        val player = fragment.binding.quariDex
        player.waitUntil { it.f }
        assertEquals(null, player.j?.playerError)
        assertEquals(View.VISIBLE, player.controlsView.liveLabel.visibility)
        assertEquals(View.GONE, player.controlsView.seekBar.visibility)
    }

    /** The stream's subtitle rendition is offered in the controls; the chosen one goes to the player and the list closes. */
    @Test
    fun aSubtitleChosenInTheControlsReachesThePlayer() {
        val activity = openStreamVideo()
        val player = activity.playShownVideo().binding.quariDex
        val controls = player.controlsView
        player.waitUntil { controls.subtitleSelectorView.childCount > 0 }
        player.tapControl(controls.subtitleButton)
        assertEquals(View.VISIBLE, controls.subtitleSelectorView.visibility)
        val options = (0 until controls.subtitleSelectorView.childCount).map { controls.subtitleSelectorView.getChildAt(it) as Button }
        assertEquals(listOf("none", "en"), options.map { it.text.toString() })

        player.tapControl(options[1])
        assertEquals(listOf("en"), player.j!!.trackSelectionParameters.preferredTextLanguages)
        assertEquals(View.GONE, controls.subtitleSelectorView.visibility)
    }

    /**
     * The feed's stream card (feed item 7), tapped: its stream, which the stand-in's stream server doesn't have (404), fails
     * and the player's error shows the error state over the player.
     */
    @Test
    fun aStreamThatFailsShowsTheErrorStateOverThePlayer() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheFeed { CurrentUser.isConfirmed() }
        // The feed scrolls down to the card (below the fold), as the user scrolls it.
        tap(scrolledIntoView { shownText(activity.window.decorView, "Press conference") })
        val fragment = activity.playShownVideo("Press conference")
        val player = fragment.binding.quariDex
        player.waitUntil { false }
        assertNotNull(player.j?.playerError)

        idleUntil { fragment.playerState.value is ErrorState }
        assertEquals(MultiStateView.ViewState.ERROR, (fragment.binding as BrivoLixVideoDetailsBinding).mboundView3.viewState)
        assertNotNull(shownText(fragment.requireView(), activity.getString(R.string.check_internet)))
    }
}
