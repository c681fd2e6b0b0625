/*
 * Binding callback that discards its four arguments, leaving the item binding unchanged.
 */
package app.team.binding

import androidx.databinding.ViewDataBinding

object NoOpPlayersBindingCallback : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) = Unit

}
