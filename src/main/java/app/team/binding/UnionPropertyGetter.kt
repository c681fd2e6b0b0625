/*
 * Casts item to Match, throwing ClassCastException for any other type, then returns property
 * applied to it.
 */
package app.team.binding

import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.ui.fragment.team.MatchId

class UnionPropertyGetter(private val property: MatchId) : Function1<Any, Any?> {
    override fun invoke(item: Any) = property(item as Match)
}
