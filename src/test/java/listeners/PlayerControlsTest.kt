/*
 * Runs two Robolectric tests on a plain Application, which drive player classes directly, with no
 * screen. The first calls SubtitleOptionClickListener's onClick on a built
 * AMGQuariDexStandardControl and checks the selection and the selector's visibility. The second
 * invokes LiveStateHandler on an AMGQuariDex with each live flag and reads the controls view's
 * state.
 */
package listeners

import android.app.Application
import android.view.View
import android.widget.Button
import app.quaridex.listeners.LiveStateHandler
import com.brivolix.amg_quaridex.AMGQuariDex
import com.brivolix.amg_quaridex.controls.AMGQuariDexStandardControl
import player.StreamType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import playback.TrackDescriptor
import playback.TrackType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerControlsTest {
    @Test
    fun choosingASubtitleMovesTheSelectionAndClosesTheList() {
        val controls = AMGQuariDexStandardControl(RuntimeEnvironment.getApplication())
        // Two option buttons are tagged with their index, 0 and 1, and added to the selector view.
        val options = List(2) { index ->
            Button(controls.context).also { it.tag = index; controls.subtitleSelectorView.addView(it) }
        }
        controls.r(0, options[0], true)
        // The selector is shown first, so the GONE assertion below proves the click closed it.
        controls.subtitleSelectorView.visibility = View.VISIBLE
        val english = TrackDescriptor("t2", TrackType.TEXT, "en")

        // The listener is given the track, the controls, index 1 and that button, and onClick is
        // called directly with no touch dispatch.
        SubtitleOptionClickListener(english, controls, 1, options[1]).onClick(options[1])

        // Option 0 losing its selection shows the earlier choice is cleared, not only the new one
        // set.
        assertFalse(options[0].isSelected)
        assertTrue(options[1].isSelected)
        assertEquals(1, controls.selectedCaption)
        assertEquals(View.GONE, controls.subtitleSelectorView.visibility)
    }

    /** Only a stream the player reports live switches the controls to live (no seek bar); a report of not live keeps them. */
    @Test
    fun onlyAStreamReportedLiveSwitchesTheControlsToLive() {
        val player = AMGQuariDex(RuntimeEnvironment.getApplication())
        // Each call builds a new handler and invokes it with the reported flag; false is checked
        // first, so VOD is seen before any switch.
        LiveStateHandler(player)(false)
        assertEquals(StreamType.VOD, player.controlsView.mediaType)

        LiveStateHandler(player)(true)
        assertEquals(StreamType.Live, player.controlsView.mediaType)
        // Live mode is seen here as the seek bar gone and the live label shown.
        assertEquals(View.GONE, player.controlsView.seekBar.visibility)
        assertEquals(View.VISIBLE, player.controlsView.liveLabel.visibility)
    }
}
