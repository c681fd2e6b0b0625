/*
 * Binding callback for any item type that ignores all its arguments and does nothing.
 */
package app.comments

import androidx.databinding.ViewDataBinding

object GenericNoopBinding : (ViewDataBinding, Any, Int, Int) -> Unit {
    override fun invoke(
        p1: ViewDataBinding,
        p2: Any,
        p3: Int,
        p4: Int
    ) {
    }
}
