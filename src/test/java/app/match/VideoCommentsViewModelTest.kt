/*
 * Checks that VideoCommentsViewModel, asked for video 2 after a user is created on the backend,
 * publishes that video through videoLiveData with its title and its playlist URL.
 */
package app.match

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class VideoCommentsViewModelTest {
    @Test
    fun videoDetailsLoadTheVideoWithItsPlaylist() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()

        val model = VideoCommentsViewModel(app)
        var shown: Video? = null
        // No lifecycle owner exists here, so observeForever is what captures each value the model
        // publishes.
        model.videoLiveData.observeForever { shown = it }
        model.updateCurrentVideo(2L, false)
        idleUntil { shown != null }

        // A null playlistUrl throws here rather than failing the comparison.
        assertEquals("Training" to true, shown?.let { it.title to it.playlistUrl!!.endsWith("/videos/2/playlist.m3u8") })
    }
}
