/*
 * Cart-product binding callback that ignores all four arguments and returns Unit; the companion
 * exposes a single shared instance.
 */
package app.shop2

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.response.shop.CartProduct

class CartBindingNoOp : (ViewDataBinding, CartProduct?, Int, Int) -> Unit {

    override fun invoke(binding: ViewDataBinding, item: CartProduct?, itemPosition: Int, itemCount: Int) = Unit

    companion object {
        val instance = CartBindingNoOp()
    }

}
