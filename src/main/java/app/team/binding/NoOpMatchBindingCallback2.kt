package app.team.binding

import androidx.databinding.ViewDataBinding

/**
 * No-op binding callback
 */
internal val NoOpMatchBindingCallback2: (ViewDataBinding, Any?, Int, Int) -> Unit =
    { _, _, _, _ -> }
