package app.team.binding

import kotlin.reflect.KProperty1
import se.velrivik.pitch.ui.fragment.team.MatchIdReference

/**
 * The result keeps the order of properties. An empty map means no compared property differs.
 */
internal class ChangedPropertiesDiff(
    private val properties: Array<KProperty1<*, *>>,
    private val skippedProperty: MatchIdReference
) : (Any, Any) -> Map<KProperty1<*, *>, Any?> {
    override fun invoke(p1: Any, p2: Any): Map<KProperty1<*, *>, Any?> {
        // Maps every property, except the skipped one, whose value differs between the two items to its new value
        val changes = LinkedHashMap<KProperty1<*, *>, Any?>()
        for (property in properties) {
            @Suppress("UNCHECKED_CAST")
            val getter = property as KProperty1<Any, Any?>
            // The skipped property is matched by name only, and values are compared with equals.
            if (property.name != skippedProperty.name && getter.get(p1) != getter.get(p2)) {
                changes[property] = getter.get(p2)
            }
        }
        return changes
    }
}
