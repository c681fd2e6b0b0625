package ui.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object LocalLifecycleOwnerHolder {

    val LocalLifecycleOwner = staticCompositionLocalOf<ViewModelStoreOwner?> { null }

    /** Owner provided by the composition, else the one attached to the current view tree. */
    @Composable
    fun currentLifecycleOwner(): ViewModelStoreOwner? {
        return LocalLifecycleOwner.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
    }
}
