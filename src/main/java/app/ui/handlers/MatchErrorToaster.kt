/*
 * Shows a long toast with the message derived from the error via showToastOnMain; when the
 * fragment has no context, as when it is not attached, the error is dropped without any message.
 */
package app.ui.handlers

import android.widget.Toast
import se.velrivik.pitch.ui.fragment.MatchFragment
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class MatchErrorToaster(private val fragment: MatchFragment): (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val context = fragment.context
        if (context != null) {
            context.showToastOnMain(Toast.LENGTH_LONG, context.getErrorMessage(error))
        }
    }
}
