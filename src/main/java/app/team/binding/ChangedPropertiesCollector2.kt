/*
 * Diffs two objects property by property and maps each changed property to its value on the new
 * object. Any property whose name equals the key property's name is skipped, even if its value
 * changed.
 */
package app.team.binding

import kotlin.reflect.KProperty1
import se.velrivik.pitch.ui.fragment.team.ListSizeReference

/** Collects the properties, other than the key property, whose values differ between two objects. */
class ChangedPropertiesCollector2(private val properties: Array<KProperty1<Any, Any?>>, private val keyProperty: ListSizeReference) : Function2<Any, Any, Map<KProperty1<Any, Any?>, Any?>> {
    override fun invoke(oldValue: Any, newValue: Any): Map<KProperty1<Any, Any?>, Any?> {
        return mutableMapOf<KProperty1<Any, Any?>, Any?>().apply {
            for (property in properties) {
                if (property.name != keyProperty.name) {
                    val oldFieldValue = property.get(oldValue)
                    val newFieldValue = property.get(newValue)
                    // Values are compared with equals, so distinct but equal instances count as
                    // unchanged. Example: old number=7 and new number=9 yields {number=9}; if
                    // nothing differs, the map is empty.
                    if (oldFieldValue != newFieldValue) {
                        put(property, property.get(newValue))
                    }
                }
            }
        }
    }
}
