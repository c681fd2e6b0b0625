package se.velrivik.pitch.ui.fragment

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.databinding.VideoDetailsBindingImpl
import app.match.CastViewModel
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
import se.velrivik.pitch.bindings
import se.velrivik.pitch.pickFromPopupMenu
import app.databinding.CommentInputBinding2
import app.state.LoadingState
import app.databinding.CommentItemBinding2
import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.response.Video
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

    /** The video screen once its video and its comments have loaded (it takes comments for a loaded video only). */
    private fun MainActivity.loaded() = (shown() as? VideoDetailsFragment)?.viewModel
        ?.takeIf { it.videoLiveData.value != null && it.commentsUiState.value?.let { state -> state !is LoadingState } == true }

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

    /**
     * The author of a comment on the video deletes it from its row's menu: the stand-in drops it and the comments lose
     * its row (VideoCommentDeletedHandler).
     */
    @Test
    fun ownCommentIsDeletedFromTheVideo() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val posted = app.component.teamState.api.postVideoComment(2L, CommentRequest("Delete me ${System.nanoTime()}")).blockingGet()
        val activity = open("clubapp://VIDEO/2")
        fun row() = bindings(activity.window.decorView).filterIsInstance<CommentItemBinding2>().firstOrNull { it.root.isShown && it.comment?.id == posted.id }
        idleUntil { activity.loaded() != null && row() != null }

        pickFromPopupMenu(row()!!.deleteButton, R.id.delete_comment)
        idleUntil { row() == null }

        assertEquals(null, row())
        val served = app.component.teamState.api.getFeedComments(Type.VIDEO, 2L, 1, 50).blockingGet().data
        assertTrue("the stand-in dropped it", served.none { it.id == posted.id })
    }

    /** A signed-in user's comment typed in the video's comment bar and sent joins the video's comments, and the stand-in holds it. */
    @Test
    fun aCommentSentFromTheVideosBarJoinsItsComments() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = open("clubapp://VIDEO/2")
        fun bar() = bindings(activity.window.decorView).filterIsInstance<CommentInputBinding2>().firstOrNull { it.commentInput.isShown }
        val text = "Sharp session ${System.nanoTime()}"
        idleUntil { activity.loaded() != null && bar() != null }
        bar()!!.commentInput.setText(text)
        idleUntil { bar()!!.sendButton.isShown }
        bar()!!.sendButton.performClick()
        fun row() = bindings(activity.window.decorView).filterIsInstance<CommentItemBinding2>().firstOrNull { it.root.isShown && it.comment?.text == text }
        idleUntil { row() != null }

        assertTrue("the row shows", row() != null)
        val served = app.component.teamState.api.getFeedComments(Type.VIDEO, 2L, 1, 50).blockingGet().data
        assertTrue("the stand-in holds it", served.any { it.text == text })
        // leaves the video's comments as the stand-in's data holds them, for the other tests
        app.component.teamState.api.deleteComment(Type.VIDEO, 2L, served.first { it.text == text }.id).blockingAwait()
    }

    /** Casting starts on the stand-in's video 2, which has no thumbnail: the screen hands the cast its playlist. */
    @Test
    fun castingAVideoWithoutAThumbnailHandsItsPlaylistToTheCast() {
        val activity = open("clubapp://VIDEO/2")
        idleUntil { activity.loaded() != null }
        val cast = ViewModelProvider(activity).get(CastViewModel::class.java)
        cast.setCasting(true)
        idleUntil { cast.mediaInfo.value != null }
        assertEquals((activity.loaded()!!.videoLiveData.value as Video).playlistUrl, cast.mediaInfo.value?.contentId)
    }
}
