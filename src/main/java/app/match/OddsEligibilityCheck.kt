/*
 * Predicate allowing feed odds for one match only when features are unrestricted, odds-in-feed is
 * enabled, and this match is the first before-or-live Match in the list.
 */
package app.match

import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.ClubConfig
import se.velrivik.pitch.utils.ObservableList
import se.velrivik.pitch.utils.isFeatureRestricted

class OddsEligibilityCheck(private val match: Match) : Function1<ObservableList<Any>, Boolean> {

    override fun invoke(items: ObservableList<Any>): Boolean {
        return !isFeatureRestricted() && ClubConfig.getInstance().features.oddsInFeed && when (items.filterIsInstance<Match>().filter {
            when (it.matchStatus) {
                MatchStatus.BEFORE,
                MatchStatus.LIVE -> true
                else -> false
            }
        }.indexOfFirst { it.id == this.match.id }) {
            // The index is counted after filtering, so for [played A, live B, before C] only B
            // gets 0; a missing match gives -1.
            0 -> true
            else -> false
        }
    }
}
