/*
 * Builds a bottom-sheet help dialog from the view_dialog_help data-binding layout. The binding's
 * cancel listener opens the FAQ page, its dismiss listener opens the contact page, and its confirm
 * listener only closes the sheet. The dialog itself is also passed in as a binding variable.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.DialogBinding

class HelpBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.AppTheme_BottomSheet_Dialog) {
    init {
        val dataBinding = DataBindingUtil.inflate<DialogBinding>(LayoutInflater.from(context), R.layout.view_dialog_help, null, false)

        dataBinding.cancelListener = FaqClickListener(this)
        dataBinding.confirmListener = View.OnClickListener {
            dismiss()
        }
        dataBinding.dismissListener = ContactClickListener(this)
        dataBinding.dialog = this

        setContentView(dataBinding.root)
    }
}
