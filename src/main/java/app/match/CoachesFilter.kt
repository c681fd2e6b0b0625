package app.match

import io.reactivex.functions.Predicate
import se.velrivik.pitch.model.entities.team.Table

/**
 * Holds back an empty tables list, so the team screen waits for the load.
 */
class CoachesFilter : Predicate<List<Table>> {
    override fun test(tables: List<Table>) = tables.isNotEmpty()

    companion object {
        val instance = CoachesFilter()
    }
}
