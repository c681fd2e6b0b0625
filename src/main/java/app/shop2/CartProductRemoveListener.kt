/*
 * Dialog button listener that asks the cart view model to remove the given product and then
 * dismisses the dialog.
 */
package app.shop2

import android.content.DialogInterface
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class CartProductRemoveListener(val fragment: ShopCartFragment, val cartProduct: CartProduct) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.cartViewModel.removeProduct(cartProduct)
        // A null dialog throws here, after the removal call has already been made.
        dialog!!.dismiss()
    }
}
