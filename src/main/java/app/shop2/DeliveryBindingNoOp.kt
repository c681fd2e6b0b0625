package app.shop2

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.viewmodel.shop.cart.DeliveryAddressDetails

/**
 * Default bind callback that leaves each delivery row binding as it is.
 */
object DeliveryBindingNoOp : Function4<ViewDataBinding, DeliveryAddressDetails, Int, Int, Unit> {
    override fun invoke(p1: ViewDataBinding, p2: DeliveryAddressDetails, p3: Int, p4: Int) { }
}
