/*
 * Adapts a ListSizeGetter into a function that returns property.get(item) for its argument.
 */
package app.team.binding

import se.velrivik.pitch.ui.fragment.team.ListSizeGetter

class TeamRowPropertyGetter(private val property: ListSizeGetter) : Function1<Any, Any?> {
    override fun invoke(item: Any) = property.get(item)
}
