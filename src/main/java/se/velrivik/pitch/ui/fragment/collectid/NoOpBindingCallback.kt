/*
 * Binding callback that accepts a binding, a value and two ints and does nothing.
 */
package se.velrivik.pitch.ui.fragment.collectid

import androidx.databinding.ViewDataBinding

object NoOpBindingCallback : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) = Unit
}
