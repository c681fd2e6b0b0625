package se.velrivik.pitch.model.entities.statsSdkHalfEvents

/** The penalty shootout's score, [home, away], shown after a match's events. */
data class MatchPenalties(val score: List<Int>)
