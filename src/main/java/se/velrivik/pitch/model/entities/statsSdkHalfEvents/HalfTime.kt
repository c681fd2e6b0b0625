package se.velrivik.pitch.model.entities.statsSdkHalfEvents

import app.events.Period

/** The end of a match period in the live events, with the score it ended at. */
data class HalfTime(val periodType: Period.Type?, val score: List<Int>?)
