/*
 * Shows the fragment_mail_confirmed layout as a dialog with the RoundedCornersDialog theme,
 * widened to fill the screen width.
 */
package se.velrivik.pitch.ui.fragment.settings

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import com.ajansnaber.goztepe.R
import app.databinding.CommonViewsBinding
import se.velrivik.pitch.utils.BindingDialogFragment

class MailConfirmedFragment : BindingDialogFragment<CommonViewsBinding>(
        R.layout.fragment_mail_confirmed
) {
    override val instanceVariableId = 61
    override fun getTheme(): Int = R.style.RoundedCornersDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.window?.run {
                // The dialog is shown, then its current window attributes are copied and only
                // width and height replaced, so other window settings survive; width matches the
                // parent and height wraps the content.
                it.show()
                val params: WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
                    copyFrom(it.window!!.attributes)
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                it.window!!.attributes = params
            }
        }
    }
}
