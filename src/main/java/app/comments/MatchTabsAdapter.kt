/*
 * Supplies a fragment pager with one fragment per MatchTab in pages, in list order. Each getItem
 * call builds a new fragment, and only the two comment tabs get a Bundle carrying apiVariant.
 */
package app.comments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.match.MatchDetailViewModel2.MatchTab

/**
 * The !! makes construction throw a NullPointerException when no FragmentManager is passed.
 */
class MatchTabsAdapter(private val pages: List<MatchTab>, fragmentManager: FragmentManager?, private val apiVariant: String) : FragmentPagerAdapter(fragmentManager!!) {

    override fun getCount() = pages.size

    override fun getItem(position: Int): Fragment {
        val apiVariant = this.apiVariant
        // pages[position] throws for an index outside pages, and the when has no else, so each
        // MatchTab value needs its own branch.
        return when (pages[position]) {
            MatchTab.WEB_VIEW -> MatchWebFragment()
            MatchTab.LINEUPS -> MatchLineupsFragment()
            MatchTab.STATISTICS -> MatchStatsFragment()
            MatchTab.EVENTS -> MatchEventsFragment()
            MatchTab.ODDS -> MatchOddsFragment()
            MatchTab.CLUB_COMMENTS -> ClubCommentsFragment().apply {
                arguments = Bundle().apply { putString("apiVariant", apiVariant) }
            }
            MatchTab.SUPPORTER_COMMENTS -> SupportersCommentsFragment().apply {
                arguments = Bundle().apply { putString("apiVariant", apiVariant) }
            }
        }
    }
}
