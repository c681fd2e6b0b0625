/*
 * Default bind callback for billing address rows; it ignores the binding, item, position and
 * count.
 */
package app.shop2

import androidx.databinding.ViewDataBinding
import app.address.AddressSelectionStore

object BillingBindingNoOp : Function4<ViewDataBinding, AddressSelectionStore, Int, Int, Unit> {
    override fun invoke(p1: ViewDataBinding, p2: AddressSelectionStore, p3: Int, p4: Int) { }
}
