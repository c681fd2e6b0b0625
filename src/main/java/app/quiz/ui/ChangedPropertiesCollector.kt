/*
 * Builds a change payload for two objects by reading each given property from both, skipping the
 * one that shares nameProperty's name. A property whose values differ is stored with the new
 * item's value, so equal items give an empty map.
 */
package app.quiz.ui

import kotlin.reflect.KProperty1

class ChangedPropertiesCollector(
    private val properties: Array<KProperty1<Any, *>>,
    private val nameProperty: KProperty1<Any, *>
) : (Any, Any) ->  Map<KProperty1<Any, *>, Any?> {

    override fun invoke(oldItem: Any, newItem: Any): Map<KProperty1<Any, *>, Any?> {
        val values = mutableMapOf<KProperty1<Any, *>, Any?>()

        // Example: old score 1 and new score 2, with the title unchanged, gives {score=2}.
        properties.forEach { property ->
            if (property.name != nameProperty.name &&
                property.get(oldItem) != property.get(newItem)) {
                values[property] = property.get(newItem)
            }
        }

        return values
    }

}
