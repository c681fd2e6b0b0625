package dialog

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * A loading dialog with a spinner. Cancelling it (back or a tap outside) calls callback.
 */
class ProgressDialog(activity: Activity) {

    var callback: (() -> Unit)? = null

    private val dialog = Dialog(activity).apply {
        setContentView(ProgressBar(activity))
        setOnCancelListener { callback?.invoke() }
    }

    fun showLoading() {
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
