/*
 * Keeps a HalfTime only when its periodType is the first or second half, in regular or extra time.
 */
package app.comments

import app.events.Period
import se.velrivik.pitch.model.entities.statsSdkHalfEvents.HalfTime

internal val halfTimePeriodFilter = { it: HalfTime ->
        val periodTypes = listOf(Period.Type.FirstHalf, Period.Type.SecondHalf, Period.Type.ExtraTimeFirstHalf, Period.Type.ExtraTimeSecondHalf)
        it.periodType in periodTypes
    }
