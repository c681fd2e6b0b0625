/*
 * Selects the web-view tab whenever the observed tab list contains WEB_VIEW, using that entry's
 * index in the list as the tab position. The selection is posted to the tab layout's queue, and
 * nothing happens if no tab exists at that index when the post runs.
 */
package app.ui.handlers

import app.databinding.MatchBinding
import app.match.MatchDetailViewModel2
import se.velrivik.pitch.ui.fragment.MatchFragment

class MatchTabSelector(private val fragment: MatchFragment, private val binding: MatchBinding) : Function1<@ParameterName("tabs") List<MatchDetailViewModel2.MatchTab>, Unit> {
    override fun invoke(tabs: List<MatchDetailViewModel2.MatchTab>) {
        // The web-view tab's position; -1 means it is absent.
        tabs.indexOf(MatchDetailViewModel2.MatchTab.WEB_VIEW).also { tabIndex ->
            if (tabIndex != -1) {
                binding.tabs.post {
                    binding.tabs.getTabAt(tabIndex)?.select()
                }
            }
        }
    }
}
