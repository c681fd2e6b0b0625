/*
 * Dialog click handler that opens the system app-details settings screen for this app's package
 * and, when that screen returns, hands control to SettingsResultListener with the same onResult
 * callback.
 */
package se.velrivik.pitch.utils

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

internal class AppSettingsDialogClickListener(
    private val host: BaseBindingFragment<*>,
    private val onResult: (Boolean) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val packageName = host.context?.packageName
        // If the host has no context, the click does nothing and onResult is never called.
        if (packageName != null) {
            intent.data = Uri.fromParts("package", packageName, null)
            host.startActivityForResultWithCallback(1001, intent, SettingsResultListener(host, onResult))
        }
    }
}
