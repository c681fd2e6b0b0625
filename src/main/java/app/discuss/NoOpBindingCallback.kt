/*
 * Binding callback that ignores its binding, item, position and count and does nothing.
 */
package app.discuss

import androidx.databinding.ViewDataBinding

object NoOpBindingCallback : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(
        binding: ViewDataBinding,
        item: Any?,
        position: Int,
        itemCount: Int
    ) = Unit
}
