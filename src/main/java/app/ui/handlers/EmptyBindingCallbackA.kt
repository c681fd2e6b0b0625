package app.ui.handlers

import androidx.databinding.ViewDataBinding

/**
 * Binding callback for `ItemBinding` that binds nothing.
 */
object EmptyBindingCallbackA : (ViewDataBinding, Any?, Int, Int) -> Unit {
    /**
     * Ignores all four arguments, so every item is left as inflated.
     */
    override fun invoke(binding: ViewDataBinding, obj: Any?, itemCount: Int, position: Int) = Unit
}
