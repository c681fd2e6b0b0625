/*
 * Runs the given retry action whenever the dialog button is clicked.
 */
package app.deeplink

import android.content.DialogInterface

class OnRetryClickListener(private val onRetry: () -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        onRetry.invoke()
    }

}
