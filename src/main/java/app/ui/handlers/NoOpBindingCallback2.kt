/*
 * A binding callback that takes a binding, an item, a position and a count and does nothing with
 * them.
 */
package app.ui.handlers

import androidx.databinding.ViewDataBinding

object NoOpBindingCallback2 : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {

    }
}
