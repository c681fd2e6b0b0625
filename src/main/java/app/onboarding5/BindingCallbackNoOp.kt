/*
 * Four-argument binding callback that ignores every argument and does nothing.
 */
package app.onboarding5

import androidx.databinding.ViewDataBinding

object BindingCallbackNoOp : Function4<ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(
        p1: ViewDataBinding,
        p2: Any?,
        p3: Int,
        p4: Int
    ) {
    }
}
