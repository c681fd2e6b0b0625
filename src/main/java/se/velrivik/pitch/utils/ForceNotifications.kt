package se.velrivik.pitch.utils

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ajansnaber.goztepe.R
import java.util.Date

/**
 * Asks once more for notifications after the system request was refused: the dialog's button
 * opens the app's notification settings. Closing it reports the permission as still denied.
 */
object ForceNotifications {
    const val TAG = "ForceNotifications"

    /**
     * When the dialog was last shown in this process; null before the first time.
     */
    var showDate: Date? = null
        private set

    fun saveShowDate() {
        showDate = Date()
    }

    fun applyTemplate(
        root: ViewGroup,
        onResult: (BaseBindingFragment.RequestPermissionsResult) -> Unit,
    ): DialogFragment = Prompt().also { it.onResult = onResult }

    class Prompt : DialogFragment() {
        var onResult: ((BaseBindingFragment.RequestPermissionsResult) -> Unit)? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.force_notifications_message)
                .setPositiveButton(R.string.force_notifications_settings) { _, _ ->
                    startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                    )
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            onResult?.invoke(
                BaseBindingFragment.RequestPermissionsResult(
                    emptySet(), setOf(Manifest.permission.POST_NOTIFICATIONS), emptySet()
                )
            )
            onResult = null
        }
    }
}
