/*
 * Four-argument bind callback with an empty body that changes nothing.
 */
package app.comments

import androidx.databinding.ViewDataBinding

internal object LineupBindingNoOp : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {
    }
}
