/*
 * A binding callback that takes a binding, an item and two integers, and does nothing.
 */
package se.velrivik.pitch.ui.fragment.starting11

import androidx.databinding.ViewDataBinding

object NoOpBindingAction : Function4<ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {
        // do nothing
    }
}
