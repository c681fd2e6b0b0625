package app.match

import io.reactivex.functions.Predicate
import se.velrivik.pitch.model.entities.team.Match

/**
 * Holds back an empty fixtures list (nothing stored yet), so the team screen waits for the load.
 */
class FixturesFilter : Predicate<List<Match>> {
    override fun test(matches: List<Match>) = matches.isNotEmpty()

    companion object {
        val instance = FixturesFilter()
    }
}
