/*
 * Four-argument binding handler whose invoke does nothing at all.
 */
package app.ui.handlers

import androidx.databinding.ViewDataBinding

object BindingNoOpHandler : Function4<ViewDataBinding, Any?, Int, Int, Unit> {

    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {

    }

}
