package se.velrivik.pitch.ui.fragment

import android.webkit.WebView
import app.comments.MatchOddsFragment
import app.databinding.MatchBinding
import app.match.MatchDetailViewModel2.MatchTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.startOnLink

@RunWith(ContentProvidersTestRunner::class)
class MatchOddsTabTest {
    // The match link opens the match centre on the stand-in's live match 1, which lists the odds tab; the tab's
    // web view loads the ad service's odds ad for it (the odds tab unit's custom-format ad, its AdvertURL).
    @Test
    fun theOddsTabOfALiveMatchLoadsTheServedOddsAd() {
        val activity = startOnLink("clubapp://MATCH/1")
        fun shown() = activity.shownScreen() as? MatchFragment
        idleUntil { shown()?.viewModel?.tabs?.value?.contains(MatchTab.ODDS) == true }

        val fragment = shown()!!
        (fragment.binding as MatchBinding).pager.currentItem = fragment.viewModel.tabs.value!!.indexOf(MatchTab.ODDS)
        fun page() = fragment.childFragmentManager.fragments.filterIsInstance<MatchOddsFragment>().firstOrNull()
            ?.view?.let { find(it) }
        idleUntil { page()?.let { shadowOf(it).lastLoadedUrl } == "https://club.example/ads/match-odds" }
        assertEquals("Match odds", fragment.viewModel.bottomAd.value?.appName)
        assertEquals("https://club.example/ads/match-odds", shadowOf(page()!!).lastLoadedUrl)
    }

    private fun find(view: android.view.View): WebView? = view as? WebView
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
}
