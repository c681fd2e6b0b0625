/*
 * A shared, stateless binding callback that ignores all four arguments and does nothing.
 */
package app.ui.handlers

import androidx.databinding.ViewDataBinding

internal object EmptyBindingCallback2 : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, item: Any?, position: Int, total: Int) {}
}
