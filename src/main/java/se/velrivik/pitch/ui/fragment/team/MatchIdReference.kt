/*
 * Property reference to a Match's id, used first when BasketballTeamFragment diffs match rows.
 */
package se.velrivik.pitch.ui.fragment.team

import kotlin.jvm.internal.PropertyReference1Impl
import se.velrivik.pitch.model.entities.team.Match

internal object MatchIdReference : PropertyReference1Impl(Match::class.java, "id", "getId()J", 0) {
    override fun get(receiver: Any?) = (receiver as Match).id
}
