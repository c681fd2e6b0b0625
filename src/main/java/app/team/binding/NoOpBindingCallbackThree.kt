/*
 * Binding callback that ignores all four arguments and does nothing.
 */
package app.team.binding

import androidx.databinding.ViewDataBinding

object NoOpBindingCallbackThree : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, item: Any?, index: Int, spanCount: Int) = Unit

}
