/*
 * Binding callback for a Feed item, its position and the item count that does nothing when
 * invoked.
 */
package app.feed3

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.response.Feed

internal object DefaultBindingCallbackA :
    (ViewDataBinding, Feed, Int, Int) -> Unit {

    override fun invoke(
        binding: ViewDataBinding,
        item: Feed,
        position: Int,
        itemCount: Int
    ) {
        // No extra binding work by default
    }
}
