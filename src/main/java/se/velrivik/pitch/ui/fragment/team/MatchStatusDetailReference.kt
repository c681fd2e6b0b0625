/*
 * Property reference to a Match's statusDetail; any receiver that is not a Match makes the cast
 * throw ClassCastException.
 */
package se.velrivik.pitch.ui.fragment.team

import kotlin.jvm.internal.PropertyReference1Impl
import se.velrivik.pitch.model.entities.team.Match

internal object MatchStatusDetailReference : PropertyReference1Impl(Match::class.java, "statusDetail", "getStatusDetail()Lse/velrivik/pitch/model/entities/MatchStatus\$Detail;", 0) {
    override fun get(receiver: Any?) = (receiver as Match).statusDetail
}
