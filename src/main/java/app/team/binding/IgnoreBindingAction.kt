/*
 * Four-argument binding callback that ignores its binding, item, position and count.
 */
package app.team.binding

import androidx.databinding.ViewDataBinding

object IgnoreBindingAction : (ViewDataBinding, Any?, Int, Int) -> Unit {

    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {

    }
}
