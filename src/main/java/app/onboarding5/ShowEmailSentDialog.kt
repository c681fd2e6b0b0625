/*
 * Shows an email-sent alert dialog with a title and positive button text from resources, only
 * while the fragment has a context; with no context the call does nothing.
 */
package app.onboarding5

import com.ajansnaber.goztepe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import se.velrivik.pitch.ui.fragment.onboarding.v2.EmailVerificationFragment
import se.velrivik.pitch.utils.DismissDialogListener

class ShowEmailSentDialog(private val fragment: EmailVerificationFragment) : (Void?) -> Unit {

    override fun invoke(p1: Void?) {
        fragment.context?.let { ctx ->
            val title = ctx.getString(R.string.email_was_sent)
            val button = ctx.getString(R.string.close)

            MaterialAlertDialogBuilder(ctx).apply {
                setTitle(title)
                setPositiveButton(button ?: ctx.getString(R.string.close), DismissDialogListener)
                setPositiveButton(R.string.ok, OkClickListener())
                show()
            }
        }
    }
}
