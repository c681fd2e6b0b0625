/*
 * Binding callback that ignores its binding, item, position and count; StringItemBuilder uses it
 * as its default.
 */
package app.onboarding

import androidx.databinding.ViewDataBinding

object NoOpBindingCallback2 : (ViewDataBinding, String, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, item: String, position: Int, itemCount: Int) {
        // nop
    }

}
