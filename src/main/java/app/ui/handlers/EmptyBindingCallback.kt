/*
 * Four-argument binding callback that accepts its arguments and does nothing.
 */
package app.ui.handlers

import androidx.databinding.ViewDataBinding

object EmptyBindingCallback : Function4<ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(p0: ViewDataBinding, p1: Any?, p2: Int, p3: Int) {
        //nothing
    }
}
