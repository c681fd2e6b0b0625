/*
 * Binding callback that ignores its binding, item, position and count and does nothing.
 */
package se.velrivik.pitch.ui.fragment.shop

import androidx.databinding.ViewDataBinding

object NoOpBindingAction : Function4<ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
    }
}
