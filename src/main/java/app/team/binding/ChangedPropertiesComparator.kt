/*
 * Compares two items property by property through reflection, skipping the excluded property. It
 * returns each changed property mapped to its new value, in the order of the properties array.
 */
package app.team.binding

import kotlin.reflect.KProperty1

/**
 * Collects the properties whose values differ between two items, mapped to their new values.
 */
class ChangedPropertiesComparator(
    private val properties: Array<KProperty1<Any?, *>>,
    private val excludedProperty: KProperty1<*, *>
) : (Any, Any) -> Map<KProperty1<Any?, *>, Any?> {
    override fun invoke(old: Any, new: Any): Map<KProperty1<Any?, *>, Any?> {
        val result = LinkedHashMap<KProperty1<Any?, *>, Any?>()
        for (property in properties) {
            // Skipping matches by name only, so a same-named property from another class is also
            // skipped.
            if (property.name == excludedProperty.name) continue
            val oldValue = property.get(old)
            val newValue = property.get(new)
            // Compared with equals; if nothing differs the result is an empty map.
            if (oldValue != newValue) {
                result[property] = newValue
            }
        }
        return result
    }
}
