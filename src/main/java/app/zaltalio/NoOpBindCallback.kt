/*
 * A bind callback that takes a binding, a value and two ints and does nothing.
 */
package app.zaltalio

import androidx.databinding.ViewDataBinding

object NoOpBindCallback : Function4<ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(p0: ViewDataBinding, p1: Any?, p2: Int, p3: Int) {}
}
