/*
 * Adapts a reflected property into a function that reads it from an item.
 */
package app.onboarding

import kotlin.reflect.KProperty1

class PropertyGetter<T, V>(
        private val property: KProperty1<T, V>
) : (T) -> V {
    override fun invoke(item: T): V  {
        return property.get(item)
    }
}
