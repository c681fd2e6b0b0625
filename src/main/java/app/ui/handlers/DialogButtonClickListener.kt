/*
 * Dialog button handler chosen by dialogRole: role 0 finishes the splash host's activity and the
 * activities below it in its task, and any other role runs the host as an optional callback, then
 * dismisses the dialog.
 */
package app.ui.handlers

import android.content.DialogInterface
import se.velrivik.pitch.ui.fragment.SplashFragment

class DialogButtonClickListener(
    val dialogHost: Any?,
    val dialogRole: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (dialogRole) {
            0 -> {
                val anchor = dialogHost as SplashFragment
                anchor.activity?.finishAffinity()
            }
            else -> {
                val onConfirm = dialogHost as (() -> Unit)?
                onConfirm?.invoke()
                dialog.dismiss()
            }
        }
    }
}
