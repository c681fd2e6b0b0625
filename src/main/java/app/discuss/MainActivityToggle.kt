package app.discuss

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment

/**
 * Hides the bottom navigation while the keyboard is open and shows it again when it closes. Does nothing outside
 * MainActivity.
 */
class MainActivityToggle(private val fragment: DiscussFragment) : KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(isOpen: Boolean) {
        (fragment.activity as? MainActivity)?.updateBottomNavVisibility(!isOpen)
    }
}
