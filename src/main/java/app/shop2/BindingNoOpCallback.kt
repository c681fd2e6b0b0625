/*
 * Bind callback for untyped items that takes all four arguments and does nothing with them.
 */
package app.shop2

import androidx.databinding.ViewDataBinding

object BindingNoOpCallback : Function4<ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) { }
}
