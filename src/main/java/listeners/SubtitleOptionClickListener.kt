/*
 * Handles a tap on one subtitle button. The previous button and this one are passed to r with
 * false and true. The player switches to the chosen track, the selector is hidden, the subtitle
 * button's background is cleared and selectedCaption becomes this index.
 */
package listeners

import android.view.View
import android.widget.Button
import com.ajansnaber.goztepe.R
import com.brivolix.amg_quaridex.controls.AMGQuariDexStandardControl
import playback.TrackDescriptor

class SubtitleOptionClickListener(
    val track: TrackDescriptor,
    val control: AMGQuariDexStandardControl,
    val captionIndex: Int,
    val button: Button
) : View.OnClickListener {

    override fun onClick(view: View) {
        "Selected subtitle: " + track.label
        // Buttons are tagged with their caption index, so the lookup must read selectedCaption
        // before it is overwritten below.
        val selectedButton = control.subtitleSelectorView.findViewWithTag<Button>(control.selectedCaption)
        control.r(control.selectedCaption, selectedButton, false)
        control.r(captionIndex, button, true)
        val player = control.player
        if (player != null) {
            player.setTrack(track)
        }
        control.subtitleSelectorView.visibility = View.GONE
        control.subtitleButton.setBackgroundResource(R.color.transparent)
        control.selectedCaption = captionIndex
        AMGQuariDexStandardControl.j(control)
    }
}
