/*
 * Reads the wrapped reflected property's value from the given object.
 */
package app.team.binding

import kotlin.reflect.KProperty1

class MatchPropertyGetter(
    private val property: KProperty1<Any?, *>
) : (Any) -> Any? {
    override fun invoke(obj: Any): Any? = property.get(obj)
}
