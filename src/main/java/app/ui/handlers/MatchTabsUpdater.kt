/*
 * Takes the list of match tabs as an untyped value, installs a pager adapter over it, publishes
 * the tabs' display forms to the fragment, and, when a preference allows, posts a deferred action
 * for the web-view tab's index to the pager after 300 ms.
 */
package app.ui.handlers

import app.comments.MatchTabsAdapter
import app.databinding.MatchBinding
import app.match.MatchDetailViewModel2
import se.velrivik.pitch.ui.fragment.MatchFragment
import app.preferences.AppPreferences

class MatchTabsUpdater ( val matchFragment: MatchFragment,private val tabsBinding: MatchBinding): (Any?) -> Unit {
    override fun invoke(it: Any?){
        val it = it as List<MatchDetailViewModel2.MatchTab>

        tabsBinding.pager.adapter = MatchTabsAdapter(
            it,
            matchFragment.childFragmentManager,
            matchFragment.args.apiVariant
        )

        matchFragment.tabItems.postValue(it.map { matchTab -> matchTab.toMatchTab(matchFragment.requireContext()) })

        val headToHeadTabIndex = it.indexOf(MatchDetailViewModel2.MatchTab.WEB_VIEW)
        val showVideo = AppPreferences.getInstance(matchFragment.requireContext()).shouldOpenWebViewTab()
        // indexOf returns -1 when the web-view tab is absent, so the range check skips scheduling
        // in that case.
        if (headToHeadTabIndex in 0..it.size && showVideo) {
            tabsBinding.pager.postDelayed(
                DeferredActionRunnable(
                    headToHeadTabIndex,
                    0,
                    target = tabsBinding.pager
                ), 300
            )
        }
    }

}
