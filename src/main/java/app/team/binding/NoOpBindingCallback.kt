package app.team.binding

import androidx.databinding.ViewDataBinding

/**
 * No-op binding callback
 */
internal val NoOpBindingCallback: (ViewDataBinding, Any?, Int, Int) -> Unit =
    { _, _, _, _ -> }
