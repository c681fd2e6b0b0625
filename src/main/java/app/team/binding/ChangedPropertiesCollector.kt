/*
 * Compares two objects property by property and maps each property whose value differs, by equals,
 * to its value in the second object. The property named like the reference property is skipped.
 * The result is empty when nothing differs.
 */
package app.team.binding

import kotlin.reflect.KProperty1

class ChangedPropertiesCollector(private val properties: Array<KProperty1<Any, *>>,
                                 private val referenceProperty: KProperty1<*, *>) : (Any, Any) -> Map<KProperty1<*, *>, Any?> {

    override fun invoke(o1: Any, o2: Any): Map<KProperty1<*, *>, Any?> {
        val changedProperties = mutableMapOf<KProperty1<*, *>, Any?>()
        properties.forEach {
            if (it.name == referenceProperty.name) return@forEach
            val oldValue = it.get(o1)
            val newValue = it.get(o2)
            if (oldValue != newValue) {
                changedProperties[it] = newValue
            }
        }
        return changedProperties
    }


}
