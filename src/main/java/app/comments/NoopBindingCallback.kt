/*
 * Internal binding callback that ignores all four arguments and returns without touching the
 * binding.
 */
package app.comments

import androidx.databinding.ViewDataBinding

internal object NoopBindingCallback : Function4<ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {
    }
}
