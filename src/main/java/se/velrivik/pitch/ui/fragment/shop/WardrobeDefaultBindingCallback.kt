/*
 * The default bind hook for wardrobe rows. It receives the binding, the item, its position and the
 * item count, and does nothing with them; WardrobeItemBindingBuilder starts with it as its
 * bindingCallback.
 */
package se.velrivik.pitch.ui.fragment.shop

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem

internal object WardrobeDefaultBindingCallback : Function4<ViewDataBinding, WardrobeItem, Int, Int, Unit> {
    override fun invoke(
        binding: ViewDataBinding,
        item: WardrobeItem,
        position: Int,
        itemCount: Int,
    ) {
        // Empty invocation
    }

}
