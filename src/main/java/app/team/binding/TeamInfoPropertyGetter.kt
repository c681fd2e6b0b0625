/*
 * Adapts a TableIdReference into a one-argument function that returns property.get(item).
 */
package app.team.binding

import se.velrivik.pitch.ui.fragment.team.TableIdReference

class TeamInfoPropertyGetter(private val property : TableIdReference) : Function1<Any, Any?> {
    override fun invoke(item : Any) = property.get(item)
}
