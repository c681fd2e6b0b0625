/*
 * Binding callback that ignores the binding, item, position and count, and returns Unit at once.
 */
package app.comments

import androidx.databinding.ViewDataBinding

object FallbackBindingCallback : Function4<ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) = Unit
}
