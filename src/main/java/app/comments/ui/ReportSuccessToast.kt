/*
 * Shows a long themed toast with the report-comment success message, using the context of the view
 * it was given.
 */
package app.comments.ui

import android.view.View
import android.widget.Toast
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.showThemedToast

class ReportSuccessToast(val view: View) : () -> Unit {
    override fun invoke() {
        view.context.showThemedToast(R.string.report_a_comment_success, Toast.LENGTH_LONG)
    }
}
