/*
 * Shows a confirmation dialog for removing one cart product. The fragment's appCompatDelegate
 * field keeps at most one such dialog at a time. Remove runs the product remove listener, and
 * cancel dismisses.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import com.ajansnaber.goztepe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.utils.DismissDialogListener
import app.shop2.CartProductRemoveListener

class RemoveItemDialogAction(
  val fragment: ShopCartFragment
) : Lambda<Unit>(1), Function1<CartProduct, Unit> {

  override fun invoke(targetObject: CartProduct) {
    // Any earlier dialog is dismissed first. When the fragment has no context, the field is set to
    // null and nothing is shown.
    fragment.appCompatDelegate?.dismiss()
    fragment.appCompatDelegate = fragment.context?.let {context ->
      val title = context.getString(R.string.shop_cart_remove_item_alert_message)
      val button = context.getString(R.string.close)

      MaterialAlertDialogBuilder(context).apply {
        title?.let {
          setTitle(title)
        }
        setPositiveButton(button ?: context.getString(R.string.close),
            DismissDialogListener
        )
        setPositiveButton(
            R.string.shop_cart_remove,
            CartProductRemoveListener(fragment, targetObject)
        )
        setNegativeButton(R.string.cancel, DismissDialogListener)
        // Pressing back or tapping outside closes the dialog without removing anything.
        setCancelable(true)
      }
        .show()
    }
  }
}
