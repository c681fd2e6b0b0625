/*
 * Wraps a KProperty1 as a function that reads that property from its argument.
 */
package app.team.binding

import kotlin.reflect.KProperty1

class TeamPropertyGetter(private val property : KProperty1<Any, *>) : Function1<Any, Any?> {
    override fun invoke(item: Any) = property.get(item)
}
