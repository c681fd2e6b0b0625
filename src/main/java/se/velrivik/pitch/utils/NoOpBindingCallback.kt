/*
 * A binding callback that ignores all its arguments; ExtraItem's builder uses it as its default.
 */
package se.velrivik.pitch.utils

import androidx.databinding.ViewDataBinding

internal object NoOpBindingCallback : (ViewDataBinding, Any, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, data: Any, itemCount: Int, itemViewType: Int) {
    }
}
