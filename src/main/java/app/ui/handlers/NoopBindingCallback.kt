/*
 * Bind callback that ignores all four arguments, used as a do-nothing default.
 */
package app.ui.handlers

import androidx.databinding.ViewDataBinding

object NoopBindingCallback : (ViewDataBinding, Any?, Int, Int) -> Unit {

    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {
    }
}
