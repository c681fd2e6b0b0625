/*
 * Binding handler that does nothing; AnswerBindingBuilder uses it as its default.
 */
package app.onboarding5

import androidx.databinding.ViewDataBinding

object NoOpBindingHandler2 : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, item: Any?, pos: Int, size: Int) {

    }
}
