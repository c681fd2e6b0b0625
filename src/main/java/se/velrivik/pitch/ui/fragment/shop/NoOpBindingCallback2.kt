/*
 * A four-argument binding callback that ignores its binding, item and both integers, and does
 * nothing.
 */
package se.velrivik.pitch.ui.fragment.shop

import androidx.databinding.ViewDataBinding

object NoOpBindingCallback2 : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {
    }
}
