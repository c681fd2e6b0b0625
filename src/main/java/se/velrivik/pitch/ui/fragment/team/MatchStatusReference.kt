/*
 * Property reference to a Match's matchStatus, one of the keys BasketballTeamFragment uses to diff
 * match rows.
 */
package se.velrivik.pitch.ui.fragment.team

import kotlin.jvm.internal.PropertyReference1Impl
import se.velrivik.pitch.model.entities.team.Match

internal object MatchStatusReference : PropertyReference1Impl(Match::class.java, "matchStatus", "getMatchStatus()Lse/velrivik/pitch/model/entities/MatchStatus;", 0) {
    override fun get(receiver: Any?) = (receiver as Match).matchStatus
}
