/*
 * Accepts half-time entries whose period is either the regular first half or the extra-time first
 * half.
 */
package se.velrivik.pitch.ui.fragment

import app.events.Period
import se.velrivik.pitch.model.entities.statsSdkHalfEvents.HalfTime

object FirstHalfPeriodFilter : Function1<HalfTime, Boolean> {
    override fun invoke(time: HalfTime) = time.periodType in listOf(
        Period.Type.FirstHalf,
        Period.Type.ExtraTimeFirstHalf
    )
}
