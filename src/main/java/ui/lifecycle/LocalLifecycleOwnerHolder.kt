package ui.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner as e1_2
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object LocalLifecycleOwnerHolder {

    val LocalLifecycleOwner = staticCompositionLocalOf<e1_2?> { null }

    /** Owner provided by the composition, else the one attached to the current view tree. */
    @Composable
    fun currentLifecycleOwner(): e1_2? {
        return LocalLifecycleOwner.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
    }
}
