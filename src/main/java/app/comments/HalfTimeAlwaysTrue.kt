/*
 * Predicate that accepts every HalfTime item by always returning true.
 */
package app.comments

import se.velrivik.pitch.model.entities.statsSdkHalfEvents.HalfTime

object HalfTimeAlwaysTrue : (HalfTime) -> Boolean {
    override fun invoke(item: HalfTime): Boolean {
        return true
    }
}
