/*
 * Binding callback whose body ignores all four arguments and does nothing.
 */
package app.team.binding

import androidx.databinding.ViewDataBinding

internal val NoOpCoachBindingCallback2: (ViewDataBinding, Any?, Int, Int) -> Unit =
    { _, _, _, _ -> }
