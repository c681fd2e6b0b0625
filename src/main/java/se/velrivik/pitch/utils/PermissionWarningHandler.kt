/*
 * Turns a permission request result into a boolean callback and, when every refusal is never-ask,
 * can show a dialog that leads toward app settings.
 */
package se.velrivik.pitch.utils

import androidx.databinding.ViewDataBinding
import com.ajansnaber.goztepe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PermissionWarningHandler(val callback: (Boolean) -> Unit,
                               val showWarning: Boolean,
                               val host: BaseBindingFragment<ViewDataBinding>) : Function1<BaseBindingFragment.RequestPermissionsResult, Unit> {
    override fun invoke(it: BaseBindingFragment.RequestPermissionsResult) {
        val denied = it.denied
        val neverAsk = it.neverAsk
        when {
            // Reports granted only when nothing was denied and nothing was marked never-ask.
            denied.isEmpty() && neverAsk.isEmpty() -> callback(true)
            // Plain denials with no never-ask entries report false and show no dialog.
            neverAsk.isEmpty() -> callback(false)
            // This branch runs only when all refusals are never-ask; a mix of denied and never-ask
            // entries falls through to else and reports false with no dialog.
            denied.isEmpty() -> {
                callback(false)

                if (showWarning) {
                    // With no attached context the dialog is skipped; the callback has already
                    // received false.
                    val context = host.context ?: return
                    val permissionWarning = context.getString(R.string.permissions_warning)
                    val close = context.getString(R.string.close)

                    val builder = MaterialAlertDialogBuilder(context)
                    builder.setMessage(permissionWarning)
                    builder.setPositiveButton(close, DismissDialogListener)
                    builder.setPositiveButton(R.string.ok, AppSettingsDialogClickListener(host, callback))
                    // A null listener still lets the Cancel button dismiss the dialog.
                    builder.setNegativeButton(R.string.cancel, null)
                    builder.show()
                }
            }
            else -> callback(false)
        }
    }
}
