package app.ui.handlers

import androidx.appcompat.widget.Toolbar
import com.ajansnaber.goztepe.R.id as ViewIds

/**
 * Binding callback for muted state change.
 *
 * Updates the mute options shown in the [Toolbar] menu.
 */
object MuteMenuBinder : (Toolbar, Boolean) -> Unit {
    override fun invoke(toolbar: Toolbar, isMuted: Boolean) {
        // Exactly one of the two items is shown. A missing menu or item is skipped quietly.
        toolbar.menu?.findItem(ViewIds.mute_match_notifications)?.isVisible = !isMuted
        toolbar.menu?.findItem(ViewIds.unmute_match_notifications)?.isVisible = isMuted
    }
}
