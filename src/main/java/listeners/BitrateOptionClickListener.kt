/*
 * Handles a tap on one bitrate button. The previously selected button and this one are passed to p
 * with false and true. The player's maximum bitrate is set, the selector is hidden, the settings
 * background is cleared and selectedBitrate moves to this value.
 */
package listeners

import android.view.View
import android.widget.Button
import bitrate.BitrateOption
import com.ajansnaber.goztepe.R
import com.brivolix.amg_quaridex.controls.AMGQuariDexStandardControl

class BitrateOptionClickListener(
    val bitrate: BitrateOption,
    val control: AMGQuariDexStandardControl,
    val bitrateValue: Int,
    val button: Button
) : View.OnClickListener {

    override fun onClick(view: View) {
        "Selected bitrate: " + null
        // The old button is looked up by a tag equal to its bitrate value, so this must run before
        // selectedBitrate is overwritten.
        val selectedButton = control.bitrateSelectorView.findViewWithTag<Button>(control.selectedBitrate)
        control.p(control.selectedBitrate, selectedButton, false)
        control.p(bitrateValue, button, true)
        val player = control.player
        if (player != null) {
            player.setMaximumBitrate(bitrate)
        }
        control.bitrateSelectorView.visibility = View.GONE
        control.settingsButton.setBackgroundResource(R.color.transparent)
        control.selectedBitrate = bitrateValue
        AMGQuariDexStandardControl.j(control)
    }
}
