/*
 * Item binder that leaves the binding untouched; the item binding builders use it as their default
 * binder.
 */
package se.velrivik.pitch.ui.fragment.shop

import androidx.databinding.ViewDataBinding

object NoOpBinder : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(
        binding: ViewDataBinding,
        item: Any?,
        position: Int,
        itemCount: Int
    ) {
        // Intentionally binds nothing
    }
}
