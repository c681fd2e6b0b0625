/*
 * Default bind callback for delivery address rows; it ignores all four arguments.
 */
package app.shop2

import androidx.databinding.ViewDataBinding
import app.address.RemoteAddressStore

object DeliveryBindingNoOp : Function4<ViewDataBinding, RemoteAddressStore, Int, Int, Unit> {
    override fun invoke(p1: ViewDataBinding, p2: RemoteAddressStore, p3: Int, p4: Int) { }
}
