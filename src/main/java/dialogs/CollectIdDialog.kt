/*
 * Shows a dialog aligned to the bottom of the screen from a fixed layout and passes its show and
 * dismiss events to optional callbacks given in the constructor. Title, icon, tag, button text and
 * all callbacks default to null, and onPositive is never invoked within this class.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import app.databinding.CommonViewsBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.BindingDialogFragment

class CollectIdDialog(
    @JvmField val titleRes: Int? = null,
    @JvmField val iconRes: Int? = null,
    @JvmField val tag: String? = null,
    @JvmField val buttonTextRes: Int? = null,
    val onDismiss: ((DialogInterface) -> Unit)? = null,
    @JvmField val onPositive: ((DialogInterface) -> Unit)? = null,
    val onShow: ((DialogInterface) -> Unit)? = null,
) : BindingDialogFragment<CommonViewsBinding>(R.layout.nfc_dialog) {

    override val instanceVariableId: Int = 61
    override fun getTheme(): Int = R.style.CollectIdDialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // When the dialog has no window, the gravity step is skipped and the default placement
        // stays.
        dialog.window?.attributes?.gravity = Gravity.BOTTOM
        // Both listeners are attached before returning; show reaches the constructor callback here,
        // and dismiss reaches it through onDismiss below, as the framework replaces this listener.
        dialog.setOnDismissListener(CollectIdDismissListener(this))
        dialog.setOnShowListener(CollectIdShowListener(this))
        return dialog

    }

    /**
     * Runs the constructor's onDismiss callback after the base class has done its own dismissal
     * handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke(dialog)
    }
}
