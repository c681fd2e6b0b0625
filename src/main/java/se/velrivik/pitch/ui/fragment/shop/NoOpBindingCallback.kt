/*
 * A binding callback that does nothing with the binding, the item or the two integer arguments.
 */
package se.velrivik.pitch.ui.fragment.shop

import androidx.databinding.ViewDataBinding

internal object NoOpBindingCallback : Function4<ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {}
}
