/*
 * Four-argument binding callback that ignores its arguments; QuestionItemBuilder2 uses it by
 * default.
 */
package app.onboarding

import androidx.databinding.ViewDataBinding

object NoOpBindingAction : Function4<ViewDataBinding, Any, Int, Int, Unit> {
    override fun invoke(binding: ViewDataBinding, charSequence: Any, index0: Int, index1: Int) {
        // This method is intentionally empty.
    }
}
