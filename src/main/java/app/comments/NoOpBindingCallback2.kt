/*
 * Binding callback that ignores its binding, its item and both ints.
 */
package app.comments

import androidx.databinding.ViewDataBinding

object NoOpBindingCallback2: Function4<ViewDataBinding, Any?, Int, Int, Unit> {
	override fun invoke(
			p1: ViewDataBinding,
			p2: Any?,
			p3: Int,
			p4: Int,
	) {
	// noop
	}
}
