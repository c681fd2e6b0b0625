package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.statsSdkHalfEvents.MatchPenalties

/** The match preview shows a penalty shootout once it has a score. */
object PenaltyItemHandler : (MatchPenalties) -> Boolean {
    override fun invoke(penalties: MatchPenalties): Boolean = penalties.score.isNotEmpty()
}
