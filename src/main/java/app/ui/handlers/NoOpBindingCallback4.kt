/*
 * Four-argument callback taking a data binding, a nullable value and two integers; it ignores them
 * all and does nothing.
 */
package app.ui.handlers

import androidx.databinding.ViewDataBinding

object NoOpBindingCallback4 : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") p1: ViewDataBinding,
        @Suppress("UNUSED_PARAMETER") p2: Any?,
        @Suppress("UNUSED_PARAMETER") p3: Int,
        @Suppress("UNUSED_PARAMETER") p4: Int
    ) = Unit
}
