/*
 * Shows an admin login result in a dialog on the settings fragment. The response's text becomes
 * the message, and a close button dismisses the dialog. Nothing is shown if the fragment has no
 * context.
 */
package app.profile

import com.ajansnaber.goztepe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import se.velrivik.pitch.model.entities.response.AdminPassResponse
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment
import se.velrivik.pitch.utils.DismissDialogListener

class AdminPassResultHandler(private val fragment: SettingsFragment) : (AdminPassResponse) -> Unit {

    override fun invoke(it: AdminPassResponse) {
        val context = fragment.context
        // A fragment that is not attached to a host returns a null context, so no dialog is built
        // in that case.
        if (context != null) {
            val title = fragment.getString(R.string.login_admin)
            val message = it.toString()
            val builder = MaterialAlertDialogBuilder(context)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setPositiveButton(context.getString(R.string.close), DismissDialogListener)
            builder.setCancelable(true)
            builder.show()
        }
    }
}
