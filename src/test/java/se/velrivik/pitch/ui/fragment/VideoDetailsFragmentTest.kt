package se.velrivik.pitch.ui.fragment

import android.content.Intent
import android.net.Uri
import app.databinding.VideoDetailsBindingImpl
import com.ajansnaber.goztepe.R
import com.google.android.exoplayer2.ExoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.shownScreen

/** The video screen opened from its link (clubapp://VIDEO/{id}); needs the backend stand-in. */
@RunWith(ContentProvidersTestRunner::class)
class VideoDetailsFragmentTest {
    private fun open(link: String): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse(link))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun MainActivity.shown() =
        shownScreen()

    @Test
    fun aFreeVideoShowsItsTitleAndPlaysTheStandInsStream() {
        val activity = open("clubapp://VIDEO/2")
        var binding: VideoDetailsBindingImpl? = null
        idleUntil {
            binding = (activity.shown() as? VideoDetailsFragment)?.takeIf { it.hasBinding }?.binding as? VideoDetailsBindingImpl
            binding?.player?.player?.currentMediaItem != null
        }
        val player = binding!!.player.player as ExoPlayer
        assertEquals("Training", binding!!.titleText.text.toString())
        assertTrue("${player.currentMediaItem?.localConfiguration?.uri}",
            player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/videos/2/playlist.m3u8"))

        // The play control's tap; ExoPlayer's clock is the main looper's, so time is let pass.
        player.play()
        val deadline = System.currentTimeMillis() + 30_000
        while (!(player.isPlaying && player.currentPosition > 0) && player.playerError == null &&
            System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals(null, player.playerError)
        assertTrue("state ${player.playbackState}, at ${player.currentPosition}", player.isPlaying && player.currentPosition > 0)
        assertEquals(6_000L, player.duration)
    }
}
