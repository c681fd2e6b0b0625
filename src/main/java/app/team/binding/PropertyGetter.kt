/*
 * Adapts a TournamentNameReference into a one-argument function by passing invoke through to its
 * get.
 */
package app.team.binding

import se.velrivik.pitch.ui.fragment.team.TournamentNameReference

class PropertyGetter(private val property: TournamentNameReference) : (Any) -> Any? {
    override fun invoke(it: Any): Any? {
        return property.get(it)
    }
}
