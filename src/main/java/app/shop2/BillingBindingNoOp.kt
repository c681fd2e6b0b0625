package app.shop2

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.viewmodel.shop.cart.BillingAddressDetails

/**
 * Default bind callback that leaves each billing row binding as it is.
 */
object BillingBindingNoOp : Function4<ViewDataBinding, BillingAddressDetails, Int, Int, Unit> {
    override fun invoke(p1: ViewDataBinding, p2: BillingAddressDetails, p3: Int, p4: Int) { }
}
