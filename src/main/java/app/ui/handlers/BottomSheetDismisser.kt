package app.ui.handlers

import com.google.android.material.bottomsheet.b_2

/**
 * Each call dismisses the sheet passed in at construction.
 */
class BottomSheetDismisser(private val sheet: b_2) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
    }
}
