/*
 * Binding callback taking a binding, an item and two ints, and doing nothing with any of them.
 */
package app.onboarding

import androidx.databinding.ViewDataBinding

object NoOpBindingHandler : Function4<ViewDataBinding, Any, Int, Int, Unit> {
    override fun invoke(binding: ViewDataBinding, charSequence: Any, index0: Int, index1: Int) {
        // This method is intentionally empty.
    }
}
