/*
 * Binding callback that does nothing for any binding, item, position or count.
 */
package app.team.binding

import androidx.databinding.ViewDataBinding

private object NoOpBindingCallback2 : ((ViewDataBinding, Any?, Int, Int) -> Unit) {

	override fun invoke(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) = Unit
}
