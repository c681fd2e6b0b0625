/*
 * Empty binding callback; calling it leaves the binding and item untouched.
 */
package app.team.binding

import androidx.databinding.ViewDataBinding

private object NoOpBindingCallback3 : ((ViewDataBinding, Any?, Int, Int) -> Unit) {

	override fun invoke(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) = Unit
}
