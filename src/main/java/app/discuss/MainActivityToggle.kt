package app.discuss

import app.loading.LoadingListener
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment

/**
 * Hides the bottom navigation while loading and shows it again afterwards. Does nothing outside
 * MainActivity.
 */
class MainActivityToggle(private val fragment: DiscussFragment) : LoadingListener {
    override fun onLoadingChanged(isLoading: Boolean) {
        (fragment.activity as? MainActivity)?.updateBottomNavVisibility(!isLoading)
    }
}
