/*
 * Binding callback that takes a binding, an item and two integers, and does nothing.
 */
package se.velrivik.pitch.ui.fragment

import androidx.databinding.ViewDataBinding

object IgnoringBindingCallback : Function4<ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(binding: ViewDataBinding, p2: Any?, p3: Int, p4: Int) = Unit
}
