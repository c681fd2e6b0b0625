/*
 * Four-argument binding callback whose invoke does nothing with the binding, item, position or
 * count it receives; the companion holds one shared instance.
 */
package se.velrivik.pitch.ui.fragment.shop

import androidx.databinding.ViewDataBinding

class EmptyBindingCallback : Function4<@ParameterName(name = "binding") ViewDataBinding,
    @ParameterName(name = "item") Any, @ParameterName(name = "position") Int,
    @ParameterName(name = "itemCount") Int,
    Unit> {
  override operator fun invoke(
    binding: ViewDataBinding,
    item: Any,
    position: Int,
    itemCount: Int
  ) {
  }

  companion object {
    val instance = EmptyBindingCallback()
  }
}
