/*
 * Total-row binding callback that ignores the binding, item, position and count; use the shared
 * companion instance.
 */
package app.shop2

import androidx.databinding.ViewDataBinding
import app.address.ShopFormState

class TotalBindingNoOp : (ViewDataBinding, ShopFormState?, Int, Int) -> Unit {

    override fun invoke(binding: ViewDataBinding, item: ShopFormState?, itemPosition: Int, itemCount: Int) = Unit

    companion object {
        val instance = TotalBindingNoOp()
    }

}
