/*
 * Binding callback that takes a binding, its old data, a start and a size, and ignores all of
 * them.
 */
package se.velrivik.pitch.ui.fragment

import androidx.databinding.ViewDataBinding

object NoOpBindingCallback : Function4<ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(binding: ViewDataBinding, oldData: Any?, start: Int, size: Int) {
        // Intentionally does nothing
    }
}
