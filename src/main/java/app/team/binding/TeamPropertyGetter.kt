package app.team.binding

import se.velrivik.pitch.ui.fragment.team.MatchIdAccessor

/**
 * Exposes the accessor as a plain (Any) -> Any? function.
 */
class TeamPropertyGetter(private val property : MatchIdAccessor) : Function1<Any, Any?> {
    override fun invoke(item: Any) = property.get(item)
}
