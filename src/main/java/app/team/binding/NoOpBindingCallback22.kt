/*
 * No-op binding callback: invoke ignores all four arguments and returns Unit.
 */
package app.team.binding

import androidx.databinding.ViewDataBinding

private object NoOpBindingCallback22 : ((ViewDataBinding, Any?, Int, Int) -> Unit) {

	override fun invoke(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) = Unit
}
