/*
 * Compares two reactions member by member through reflection, returning a map from each differing
 * public Reaction property to its value in the second item, in memberProperties order. Members
 * annotated with NoTargetMarker and the one named like the constructor's property are skipped. A
 * member whose check throws is logged and left out, and the comparison goes on.
 */
package app.onboarding

import app.binding.TypedItemCallback
import app.converters.NoTargetMarker
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.memberProperties
import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import se.velrivik.pitch.utils.logger

class ReactionPropertyComparator(
        private val property: KProperty1<Reaction, Any>
): (Any, Any)-> Map<KProperty1<*, *>, Any?> {

    override fun invoke(first: Any, second: Any): Map<KProperty1<*, *>, Any?> {
        // Collects the public properties whose values differ, mapped to the second item's value.
        val changes = LinkedHashMap<KProperty1<*, *>, Any?>()
        @Suppress("UNCHECKED_CAST")
        val members = Reaction::class.memberProperties as Collection<KProperty1<Any, *>>
        for (member in members) {
            runCatching {
                // Short-circuit order means annotated, same-named or non-public members never have
                // their getters invoked.
                if (member.findAnnotation<NoTargetMarker>() == null && member.name != property.name
                        && member.visibility == KVisibility.PUBLIC && member.get(first) != member.get(second)) {
                    changes[member] = member.get(second)
                }
            }.exceptionOrNull()?.let { e ->
                TypedItemCallback.Companion.logger().error.logException("Failure on property: ${member.name}", e)
            }
        }
        return changes
    }

}
