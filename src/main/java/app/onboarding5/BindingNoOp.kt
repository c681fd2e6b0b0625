/*
 * A binding callback that takes a binding, a value and two integers and does nothing with them.
 */
package app.onboarding5

import androidx.databinding.ViewDataBinding

internal object BindingNoOp : (ViewDataBinding, Any?, Int, Int) -> Unit {
  override fun invoke(binding: ViewDataBinding, view: Any?, width: Int, height: Int) {
    // Intentionally does nothing.
  }
}
