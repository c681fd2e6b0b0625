/*
 * Compares two objects through a list of properties, skipping any property whose name matches
 * `skippedProperty`, and returns a map from each changed property to its new value. The map keeps
 * the order of `properties`. For example, with properties a, b and c, b skipped, old a=1, c=2 and
 * new a=1, c=3, the result is {c=3}; when nothing changed, it is an empty map.
 */
package app.onboarding

import kotlin.reflect.KProperty1
import se.velrivik.pitch.ui.fragment.chat.ChatActorGetter

internal class PropertyDiffFunction(
    private val properties: Array<out KProperty1<*, *>>,
    private val skippedProperty: ChatActorGetter,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(old: Any?, new: Any?): Any? =
        (properties as Array<KProperty1<Any?, *>>)
            .filter { it.name != skippedProperty.name }
            .mapNotNull { property ->
                val oldValue = property.get(old)
                val newValue = property.get(new)
                // Values are compared with `equals`, so two distinct but equal values count as
                // unchanged.
                if (oldValue != newValue) property to newValue
                else null
            }
            .toMap(LinkedHashMap<KProperty1<Any?, *>, Any?>())
}
