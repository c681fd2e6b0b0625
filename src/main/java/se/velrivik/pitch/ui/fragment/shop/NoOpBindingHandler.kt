/*
 * Binding callback that casts its four arguments to a binding, a position and an item count and
 * does nothing more, though a wrong type still throws ClassCastException at the casts.
 */
package se.velrivik.pitch.ui.fragment.shop

import androidx.databinding.ViewDataBinding

object NoOpBindingHandler : (Any, Any?, Any, Any) -> Unit {
    override operator fun invoke(p1: Any, p2: Any?, p3: Any, p4: Any) {
        val binding = p1 as ViewDataBinding
        val position = p3 as Int
        val itemCount = p4 as Int
    }
}
