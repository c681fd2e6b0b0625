/*
 * League predicate that accepts every league, so it serves as the default filter.
 */
package app.leaderboard.binding

import se.velrivik.pitch.model.entities.response.League

object AlwaysTrueLeagueFilter : (League) -> Boolean {
    override fun invoke(p1: League) = true
}
