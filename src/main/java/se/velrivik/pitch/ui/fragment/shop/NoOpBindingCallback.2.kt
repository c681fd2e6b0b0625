package se.velrivik.pitch.ui.fragment.shop

import androidx.databinding.ViewDataBinding

/**
 * Ignores its binding, item, position and count; it behaves like NoOpBindingAction.
 */
object NoOpBindingCallback : Function4<ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
    }
}
