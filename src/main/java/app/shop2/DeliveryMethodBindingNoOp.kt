package app.shop2

import androidx.databinding.ViewDataBinding
import app.address.ShippingSelector

/**
 * Shared bind callback that does nothing, so rows are filled only through their data binding
 * variables.
 */
class DeliveryMethodBindingNoOp : (ViewDataBinding, ShippingSelector?, Int, Int) -> Unit {

    override fun invoke(binding: ViewDataBinding, item: ShippingSelector?, itemPosition: Int, itemCount: Int) = Unit

    companion object {
        val instance = DeliveryMethodBindingNoOp()
    }

}
