package app.team.binding

import app.callbacks.LoadingListener
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.team.TeamsFragment

class TeamsFragmentCallback(private val fragment: TeamsFragment) : LoadingListener {
  /**
   * Hides the bottom navigation while loading. Does nothing if the fragment has no activity or the
   * activity is not a MainActivity.
   */
  override fun onLoadingChanged(loading: Boolean) {
    (fragment.activity as? MainActivity)?.updateBottomNavVisibility(!loading)
  }
}
