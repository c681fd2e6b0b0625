/*
 * Binding listener that does nothing, for rows that need no extra binding.
 */
package app.ui.handlers

import androidx.databinding.ViewDataBinding

object NoOpBindingListener : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {
    }
}
