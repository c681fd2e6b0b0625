package listeners

import android.view.KeyEvent
import android.view.View
import com.brivolix.amg_quaridex.controls.AMGQuariDexStandardControl
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity

/**
 * type 0 expects the control. Any other type hands target and the clicked view to
 * IntercomArticleSearchActivity.z.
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
            else -> IntercomArticleSearchActivity.z(target as IntercomArticleSearchActivity, view)
        }
    }
}
