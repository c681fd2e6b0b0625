/*
 * Bind callback that does nothing; TabItemBuilder uses it as its default bindingHandler.
 */
package app.discuss

import androidx.databinding.ViewDataBinding

object EmptyBindingAction : Function4<ViewDataBinding, Any, Int, Int, Unit> {
    override fun invoke(binding: ViewDataBinding, item: Any, position: Int, itemCount: Int) {

    }
}
