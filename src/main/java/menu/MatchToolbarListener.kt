package menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.ajansnaber.goztepe.R.id as ViewIds
import se.velrivik.pitch.ui.fragment.MatchFragment

/**
 * The match screen's toolbar menu: the mute and unmute items hand their title to the screen, which
 * mutes on its "mute" label and unmutes on any other.
 */
class MatchToolbarListener(private val fragment: MatchFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        ViewIds.mute_match_notifications, ViewIds.unmute_match_notifications -> {
            fragment.muteNotifications(item.title.toString())
            true
        }
        else -> false
    }
}
