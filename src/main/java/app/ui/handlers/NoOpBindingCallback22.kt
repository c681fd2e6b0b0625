/*
 * Ignores the binding and the second argument. The Int conversions of the last two are discarded,
 * but the call throws if either value is null or not a Number.
 */
package app.ui.handlers

import androidx.databinding.ViewDataBinding

object NoOpBindingCallback22 : (ViewDataBinding, Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: ViewDataBinding,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ) {
        (p3 as Number).toInt()
        (p4 as Number).toInt()
    }
}
