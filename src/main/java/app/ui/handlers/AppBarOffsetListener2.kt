/*
 * Enables pull-to-refresh only while the app bar sits at vertical offset zero; any offset away
 * from zero disables it.
 */
package app.ui.handlers

import com.google.android.material.appbar.AppBarLayout
import app.databinding.TopicDetailsBinding

class AppBarOffsetListener2(private val binding: TopicDetailsBinding) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        binding.refreshLayout.isEnabled = verticalOffset == 0
    }
}
