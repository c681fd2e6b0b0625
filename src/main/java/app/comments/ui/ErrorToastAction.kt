/*
 * Shows a long toast, through showToastOnMain and the view's context, with the message
 * getErrorMessage derives from the given error.
 */
package app.comments.ui

import android.view.View
import android.widget.Toast
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class ErrorToastAction(private val view: View) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        view.context.showToastOnMain(Toast.LENGTH_LONG, view.context.getErrorMessage(e))
    }
}
