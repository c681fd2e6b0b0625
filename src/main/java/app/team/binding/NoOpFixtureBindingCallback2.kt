package app.team.binding

import androidx.databinding.ViewDataBinding

/**
 * No-op binding callback
 */
internal val NoOpFixtureBindingCallback2: (ViewDataBinding, Any?, Int, Int) -> Unit =
    { _, _, _, _ -> }
