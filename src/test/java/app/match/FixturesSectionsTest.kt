package app.match

import app.itemlist.ItemListLabel
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match

class FixturesSectionsTest {

    private fun labelsOf(statuses: List<MatchStatus>) =
        FixturesViewModel.SectionHeadersMapper(statuses.mapIndexed { i, s -> Match(id = i.toLong(), matchStatus = s) })
            .map { if (it is ItemListLabel) it.titleResId else (it as Match).matchStatus }

    // The fixtures list: the latest result before the last finished match, a live match with the
    // rest below it, else the upcoming match.
    @Test
    fun fixturesListIsSectioned() {
        assertEquals(
            listOf(MatchStatus.AFTER, R.string.latest_result, MatchStatus.AFTER, R.string.live, MatchStatus.LIVE, R.string.more_fixtures, MatchStatus.BEFORE),
            labelsOf(listOf(MatchStatus.AFTER, MatchStatus.AFTER, MatchStatus.LIVE, MatchStatus.BEFORE))
        )
        assertEquals(
            listOf(R.string.latest_result, MatchStatus.AFTER, R.string.upcoming_match, MatchStatus.BEFORE),
            labelsOf(listOf(MatchStatus.AFTER, MatchStatus.BEFORE))
        )
    }
}
