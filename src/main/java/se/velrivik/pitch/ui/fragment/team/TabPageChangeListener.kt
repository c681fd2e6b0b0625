package se.velrivik.pitch.ui.fragment.team

import analytics.context
import androidx.viewpager.widget.ViewPager
import analytics.events.FilterSelectionEvent
import screens.Screen
import se.velrivik.pitch.utils.AppConfig

internal class TabPageChangeListener(private val fragment: TeamsFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    /**
     * The page position indexes the configured sports list, as the pages do, and a position out of
     * range throws.
     */
    override fun onPageSelected(position: Int) {
        val sport = AppConfig.clubSettings().sports[position]
        fragment.viewModel.loadMatchResults(
            sport,
            null
        )
        // The filter event is sent only after loading has started, and it is named by the selected
        // branch.
        with(
            FilterSelectionEvent(
                Screen.Team.TeamView.name,
                TeamsFragment.TeamsPagerAdapter.TeamsBranch.fromSport(sport).name
            )
        ) { send(context) }
    }
}
