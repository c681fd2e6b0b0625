package app.discuss

import app.loading.LoadingListener
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.discuss.PagedDiscussFragment

/**
 * Hides the bottom navigation while loading and shows it again afterwards. Does nothing if the
 * host is not MainActivity.
 */
class PagedMainActivityToggle(private val fragment: PagedDiscussFragment) : LoadingListener {
    override fun onLoadingChanged(isLoading: Boolean) {
        (fragment.activity as? MainActivity)?.updateBottomNavVisibility(!isLoading)
    }
}
