/*
 * The default bind hook for product rows. It receives the binding, the product, its position and
 * the item count, and does nothing with them; ProductInfoBindingBuilder starts with it as its
 * bindingCallback.
 */
package se.velrivik.pitch.ui.fragment.shop

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.response.shop.ProductInfo

internal object ProductDefaultBindingCallback : Function4<ViewDataBinding, ProductInfo, Int, Int, Unit> {
    override fun invoke(
        binding: ViewDataBinding,
        item: ProductInfo,
        position: Int,
        itemCount: Int,
    ) {
        // Empty invocation
    }

}
