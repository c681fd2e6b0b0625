/*
 * Does nothing on bind; it is the builder's default per-item binding callback.
 */
package app.state

import androidx.databinding.ViewDataBinding

internal object NoOpBindingCallback : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, state: Any?, position: Int, itemCount: Int) {}
}
