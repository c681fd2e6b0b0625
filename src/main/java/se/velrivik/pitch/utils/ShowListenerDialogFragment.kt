/*
 * Bottom sheet fragment base whose dialog gets a BottomSheetShowListener, so each subclass opens
 * transparent, display-high and expanded. onCreateDialog is final so subclasses cannot drop the
 * listener.
 */
package se.velrivik.pitch.utils

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

abstract class ShowListenerDialogFragment<B : ViewDataBinding>(
    @LayoutRes layoutId: Int
) : BaseBindingBottomSheetFragment<B>(layoutId) {
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }
}
