/*
 * Binding listener taking binding, item, position and count that performs no action.
 */
package app.ui.handlers

import androidx.databinding.ViewDataBinding

object BindingNoOpListener : Function4<ViewDataBinding, Any?, Int, Int, Unit> {

    override fun invoke(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {

    }

}
