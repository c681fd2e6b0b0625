/*
 * When the dialog is shown, finds the Material sheet container and expands it. If the owning
 * fragment asks for full height, it first stretches the container to the display height.
 */
package app.dialog.bottomsheet

import android.content.DialogInterface
import android.util.DisplayMetrics
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R

class BottomSheetShowListener(
    private val dialog: BottomSheetDialog,
    private val fragment: BaseBottomSheetFragment<*>
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // If the container view is not found, nothing happens.
        dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            if (fragment.isFullHeight()) {
                val displayMetrics = DisplayMetrics()
                // If the window manager or display is null, the metrics stay at zero, so both
                // heights below become 0.
                fragment.requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)

                // Setting the peek height and the layout height to the same value, e.g. 1920 px
                // for both, makes the collapsed and expanded sizes match; requestLayout applies
                // the new height.
                BottomSheetBehavior.from(it).setPeekHeight(displayMetrics.heightPixels)
                it.layoutParams.height = displayMetrics.heightPixels
                it.requestLayout()
            }

            // Runs for every sheet, so normal-height sheets also open fully rather than at peek
            // height.
            BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
