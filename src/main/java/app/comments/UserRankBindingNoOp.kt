/*
 * Four-argument bind callback that leaves the binding untouched.
 */
package app.comments

import androidx.databinding.ViewDataBinding

internal object UserRankBindingNoOp : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {
    }
}
