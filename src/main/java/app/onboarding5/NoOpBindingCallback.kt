/*
 * Binding step that does nothing; the message binder builder uses it as its default bind callback.
 */
package app.onboarding5

import androidx.databinding.ViewDataBinding

object NoOpBindingCallback: Function4<ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) { }
}
