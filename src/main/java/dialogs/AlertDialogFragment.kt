package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.databinding.SubscriptionOptionsBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.BindingDialogFragment

/**
 * Callbacks are held as constructor fields; title, buttons and both callbacks may be null, and
 * only the message is required.
 * The system re-creates a shown dialog (after a configuration change or process restore) with the
 * no-argument constructor, without its texts and callbacks, so that copy closes itself.
 */
class AlertDialogFragment(
    val titleRes: Int?,
    val messageRes: Int,
    val positiveRes: Int?,
    val negativeRes: Int?,
    val onPositive: ((DialogInterface) -> Unit)?,
    val onDismiss: ((DialogInterface) -> Unit)?
) : BindingDialogFragment<SubscriptionOptionsBinding>(R.layout.layout_alert_dialog) {
    constructor() : this(null, 0, null, null, null, null)

    companion object {
        /**
         * Builds a new dialog with the given texts and callbacks and shows it under the tag;
         * omitted arguments stay null.
         */
        fun show(
            fm: FragmentManager,
            titleRes: Int? = null,
            messageRes: Int,
            positiveRes: Int? = null,
            tag: String = "CustomAlertDialog",
            negativeRes: Int? = null,
            onPositive: ((DialogInterface) -> Unit)? = null,
            onDismiss: ((DialogInterface) -> Unit)? = null
        ) {
            AlertDialogFragment(
                titleRes,
                messageRes,
                positiveRes,
                negativeRes,
                onPositive,
                onDismiss
            ).show(fm, tag)
        }
    }

    override val instanceVariableId: Int = 61
    override fun getTheme(): Int = R.style.RoundedCornersDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The fragment's onDismiss override runs the onDismiss callback however the dialog closes.
        dialog.setOnDismissListener(AlertDismissListener(this))
        return dialog

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke(dialog)
    }
}
