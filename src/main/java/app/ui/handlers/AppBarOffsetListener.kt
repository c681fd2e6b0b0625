/*
 * Enables pull-to-refresh only while the app bar sits at offset 0, fully expanded; any other
 * offset disables it.
 */
package app.ui.handlers

import com.google.android.material.appbar.AppBarLayout

import app.databinding.FeedFragmentBinding3

class AppBarOffsetListener(private val binding: FeedFragmentBinding3) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        binding.pullToRefresh.isEnabled = verticalOffset == 0
    }
}
