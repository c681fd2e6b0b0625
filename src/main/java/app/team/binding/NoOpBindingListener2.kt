package app.team.binding

import androidx.databinding.ViewDataBinding

internal object NoOpBindingListener : (ViewDataBinding, Any?, Int, Int) -> Unit {
  /**
   * Ignores all arguments, so binding with it leaves the view untouched.
   */
  public override fun invoke(
    binding: ViewDataBinding,
    item: Any?,
    position: Int,
    itemCount: Int
  ) {
    // Intentionally left blank
  }
}
