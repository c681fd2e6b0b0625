/*
 * A League callback that ignores the league it receives.
 */
package se.velrivik.pitch.ui.fragment.starting11.leaderboards

import se.velrivik.pitch.model.entities.response.League

object EmptyLeagueListener : Function1<League, Unit> {
    override fun invoke(p1: League) { }
}
