/*
 * Reads the wrapped property's value from any receiver passed in, via reflection.
 */
package app.team.binding

import kotlin.reflect.KProperty1

class PropertyValueGetter(
    private val property: KProperty1<*, *>
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        return (property as KProperty1<Any, Any?>).get(p1)
    }
}
