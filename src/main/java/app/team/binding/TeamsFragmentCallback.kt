package app.team.binding

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.team.TeamsFragment

class TeamsFragmentCallback(private val fragment: TeamsFragment) : KeyboardVisibilityEventListener {
  /**
   * Hides the bottom navigation while the keyboard is open. Does nothing if the fragment has no activity or the
   * activity is not a MainActivity.
   */
  override fun onVisibilityChanged(loading: Boolean) {
    (fragment.activity as? MainActivity)?.updateBottomNavVisibility(!loading)
  }
}
