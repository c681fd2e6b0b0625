/*
 * A four-argument binding callback whose empty body does nothing.
 */
package app.team.binding

import androidx.databinding.ViewDataBinding

object BindingNoOpListener : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {
    }
}
