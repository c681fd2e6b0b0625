/*
 * Shows a cart error dialog after dismissing any dialog the fragment still holds. The new dialog
 * is stored in fragment.errorDialog so that the next call can dismiss it.
 */
package app.shop2

import com.ajansnaber.goztepe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment
import se.velrivik.pitch.utils.DismissDialogListener

class ErrorDialogHandler(private val fragment: ShopCartFragment) : (String?) -> Unit {
    override fun invoke(error: String?) {
        fragment.errorDialog?.dismiss()
        // Without a context nothing is shown and errorDialog becomes null.
        fragment.errorDialog = fragment.context?.let { c ->
            MaterialAlertDialogBuilder(c).run {
                // A null error gives a dialog without a title.
                error?.let { setTitle(it) }
                setPositiveButton(c.getString(R.string.close), DismissDialogListener)
                setPositiveButton(R.string.ok, DismissDialogListener)
                show()
            }
        }
    }
}
