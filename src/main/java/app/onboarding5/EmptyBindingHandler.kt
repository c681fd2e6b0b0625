/*
 * Binding handler that ignores its binding, item, position and size arguments.
 */
package app.onboarding5

import androidx.databinding.ViewDataBinding

object EmptyBindingHandler : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, item: Any?, pos: Int, size: Int) {

    }
}
