/*
 * Property reference to a Match's score, so two match rows with different scores are diffed as
 * changed in BasketballTeamFragment.
 */
package se.velrivik.pitch.ui.fragment.team

import kotlin.jvm.internal.PropertyReference1Impl
import se.velrivik.pitch.model.entities.team.Match

internal object MatchScoreReference : PropertyReference1Impl(Match::class.java, "score", "getScore()Lse/velrivik/pitch/model/entities/team/Score;", 0) {
    override fun get(receiver: Any?) = (receiver as Match).score
}
