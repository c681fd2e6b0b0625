/*
 * Maps each listed property whose old and new values differ by equals to its new value, skipping
 * the property named like the MatchIdReference.
 */
package app.team.binding

import kotlin.reflect.KProperty1
import se.velrivik.pitch.ui.fragment.team.MatchIdReference

internal class TeamInfoChangeMapper(private val properties: Array<out KProperty1<Any, *>>, private val excludedProperty: MatchIdReference) : Function2<Any, Any, Map<KProperty1<Any, *>, Any?>> {
    override fun invoke(old: Any, new: Any): Map<KProperty1<Any, *>, Any?> {
        val result = mutableMapOf<KProperty1<Any, *>, Any?>()
        for (prop in properties) {
            // Only properties in the array are compared, so an empty array always yields an empty
            // map.
            if (prop.name != excludedProperty.name && prop.get(old) != prop.get(new)) {
                result[prop] = prop.get(new)
            }
        }
        return result
    }
}
