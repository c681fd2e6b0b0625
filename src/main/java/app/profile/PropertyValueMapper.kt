/*
 * Reads one fixed reflected property from whatever receiver it is given.
 */
package app.profile

import kotlin.reflect.KProperty1

internal class PropertyValueMapper(
    private val property: KProperty1<Any, *>
) : Function1<Any, Any?> {

    override fun invoke(it: Any): Any? {
        return property.get(it)
    }
}
