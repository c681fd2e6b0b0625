package listeners

import android.view.KeyEvent
import android.view.View
import com.brivolix.amg_quaridex.controls.AMGQuariDexStandardControl
import android.app.Activity

/**
 * type 0 expects the control. Any other type is the Intercom search screen's back button: it goes back
 * (the SDK's own lambda, which calls onBackPressed, is private; the screen's class is internal to the SDK).
 */
class ControlVisibilityClickListener(
    val target: KeyEvent.Callback,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val control = target as AMGQuariDexStandardControl
                control.s(true)
                // q receives whether the bitrate selector is visible right now, after s(true) has
                // run.
                control.q(control.bitrateSelectorView.visibility == View.VISIBLE)
                AMGQuariDexStandardControl.j(control)
            }
            else -> (target as Activity).onBackPressed()
        }
    }
}
