/*
 * Base class for bottom sheet fragments whose dialog is expanded when shown; subclasses override
 * isFullHeight to make the sheet as tall as the display.
 */
package app.dialog.bottomsheet

import android.app.Dialog
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheetFragment<B : ViewDataBinding>(
    layoutId: Int
) : BindingBottomSheetFragment<B>(layoutId) {

    open fun isFullHeight(): Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the parent creates a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this))
        return dialog
    }
}
