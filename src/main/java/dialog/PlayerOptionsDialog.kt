package dialog

import android.app.Activity
import android.app.Dialog
import android.widget.Button
import android.widget.LinearLayout
import com.brivolix.amg_quaridex.AMGQuariDex

/**
 * The stream video screen's player options: one button for each bitrate the player offers; a
 * choice caps the player's bitrate at it and closes the dialog.
 */
class PlayerOptionsDialog(activity: Activity, private val player: AMGQuariDex) : Dialog(activity) {
    init {
        val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        player.listBitrate.orEmpty().forEach { option ->
            list.addView(Button(activity).apply {
                text = "${option.bitrate / 1000} kbps"
                setOnClickListener {
                    player.setMaximumBitrate(option)
                    dismiss()
                }
            })
        }
        setContentView(list)
    }
}
