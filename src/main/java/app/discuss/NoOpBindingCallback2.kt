/*
 * Callback taking a binding, an item and two positions that does nothing.
 */
package app.discuss

import androidx.databinding.ViewDataBinding

object NoOpBindingCallback2 : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, item: Any?, oldPosition: Int, newPosition: Int) {}
}
