/*
 * Bind callback with the binding, item, position and item-count signature that does nothing.
 */
package app.ui.handlers

import androidx.databinding.ViewDataBinding

object BindingNoOpCallback : Function4<ViewDataBinding, Any?, Int, Int, Unit> {

    override fun invoke(
        p1: ViewDataBinding,
        p2: Any?,
        p3: Int,
        p4: Int
    ) {

    }

}
