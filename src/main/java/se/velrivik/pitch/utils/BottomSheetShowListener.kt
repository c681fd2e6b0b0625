/*
 * When a bottom sheet dialog is shown, makes the sheet container transparent, sets its height to
 * the display height in pixels and opens it fully expanded. ShowListenerDialogFragment attaches
 * it, and its activity supplies the display metrics.
 */
package se.velrivik.pitch.utils

import android.content.DialogInterface
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R

class BottomSheetShowListener(
    val owner: ShowListenerDialogFragment<*>
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // Both casts throw if the dialog is not a BottomSheetDialog or the sheet view is missing.
        val homePx = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        homePx.setBackgroundColor(Color.TRANSPARENT)
        val behavior = BottomSheetBehavior.from(homePx)
        val parentLayoutParams: ViewGroup.LayoutParams? = homePx.layoutParams
        val activity = owner.activity
        // This value holds the display height; it is null when the fragment has no activity, and
        // then the height is left unchanged.
        val width = if (activity != null) {
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            dm.heightPixels
        } else {
            null
        }
        if (parentLayoutParams != null && width != null) {
            parentLayoutParams.height = width
        }
        homePx.layoutParams = parentLayoutParams
        // Expanding skips the collapsed peek state, so the full-height sheet appears at once.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
