/*
 * Compares two Feed objects by reflection and maps each public member property whose values differ
 * to its value on the second Feed. Properties marked with NoTargetMarker are skipped, and so is
 * the property whose name matches the constructor's. Its signature matches ItemDiffCallback's
 * payloadFunction.
 */
package app.discuss

import app.converters.NoTargetMarker
import app.binding.TypedItemCallback
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.wrapClassName
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties

class ChangedPropertiesFinder(
    private val property: KProperty1<Feed, *>
) : Function2<Feed, Feed, Map<KProperty1<*, *>, Any?>> {
    override fun invoke(firstFeed: Feed, secondFeed: Feed): Map<KProperty1<*, *>, Any?> {
        val diffs = mutableMapOf<KProperty1<*, *>, Any?>()
        Feed::class.memberProperties.forEach { member ->
            runCatching {
                if (member.annotations.find { it is NoTargetMarker} == null
                    && member.name != property.name
                    && member.visibility == KVisibility.PUBLIC
                ) {
                    // Example: a property reading 3 on firstFeed and 4 on secondFeed adds an entry
                    // with value 4, so identical feeds give an empty map.
                    val previousValue = member.get(firstFeed)
                    val currentValue = member.get(secondFeed)
                    if (previousValue != currentValue) {
                        diffs[member] = currentValue
                    }
                }
            }.onFailure {
                // A property that fails to read is logged by name and skipped, and the other
                // properties are still compared.
                TypedItemCallback.wrapClassName().e.logError("Failure on property: ${member.name}", it)
            }
        }
        return diffs
    }
}
