/*
 * Shows a long themed toast with the report-comment error message, using the context of the view
 * it was given.
 */
package app.comments.ui

import android.view.View
import android.widget.Toast
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.showThemedToast

class ReportErrorToast(val view: View) : () -> Unit {
    override fun invoke() {
        view.context.showThemedToast(R.string.report_a_comment_error, Toast.LENGTH_LONG)
    }
}
