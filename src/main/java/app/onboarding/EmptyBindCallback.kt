/*
 * Bind callback that ignores all four arguments; TimerBindingBuilder uses it as its default.
 */
package app.onboarding

import androidx.databinding.ViewDataBinding

object EmptyBindCallback : (androidx.databinding.ViewDataBinding, Any, Int, Int) -> Unit{
  override fun invoke(binding: ViewDataBinding, item: Any, position: Int, itemCount: Int) {
  }

}
