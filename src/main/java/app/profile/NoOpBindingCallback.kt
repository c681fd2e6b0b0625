/*
 * Binding callback over any item type that does nothing with its four arguments.
 */
package app.profile

import androidx.databinding.ViewDataBinding

internal object NoOpBindingCallback : Function4<ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(binding: ViewDataBinding, item: Any?, index: Int, currentSize: Int) {

    }
}
