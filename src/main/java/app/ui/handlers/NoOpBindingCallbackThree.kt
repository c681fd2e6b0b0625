/*
 * No-op binding callback: it returns Unit without touching the binding.
 */
package app.ui.handlers

import androidx.databinding.ViewDataBinding

internal object NoOpBindingCallbackThree : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, feed: Any?, position: Int, itemCount: Int) = Unit
}
