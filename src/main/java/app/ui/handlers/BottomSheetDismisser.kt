/*
 * Zero-argument callback that dismisses the bottom sheet dialog passed to its constructor.
 */
package app.ui.handlers

import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismisser(private val sheet: BottomSheetDialog) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
    }
}
