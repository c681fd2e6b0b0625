/*
 * Binding callback that ignores every argument, for places where no extra binding work is needed.
 */
package app.quiz.ui

import androidx.databinding.ViewDataBinding

object NoOpBindingCallback : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, item: Any?, position: Int, viewType: Int) {
        // do nothing
    }
}
