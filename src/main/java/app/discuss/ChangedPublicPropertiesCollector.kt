/*
 * Compares two Feed instances by reflection and returns a map from each changed property to its
 * value in the new feed. Only public properties without the NoTargetMarker annotation count, and
 * the one named like the constructor's property is always skipped.
 */
package app.discuss

import app.binding.TypedItemCallback
import app.converters.NoTargetMarker
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.logger
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.memberProperties

class ChangedPublicPropertiesCollector(private val property: KProperty1<Feed, *>) :
    (Feed, Feed) -> Map<KProperty1<Feed, *>, Any?> {
    override fun invoke(oldFeed: Feed, newFeed: Feed): Map<KProperty1<Feed, *>, Any?> {
        val changedProperties = mutableMapOf<KProperty1<Feed, *>, Any?>()
        Feed::class.memberProperties.forEach { prop ->
            runCatching {
                if (prop.findAnnotation<NoTargetMarker>() == null &&
                    prop.name != property.name && (prop.visibility == KVisibility.PUBLIC && prop.get(
                        oldFeed
                    ) != prop.get(newFeed))
                ) {
                    changedProperties[prop] = prop.get(newFeed)
                }
            }.onFailure {
                TypedItemCallback.logger().error.logError("Failure on property: ${prop.name}", it)
            }
        }
        return changedProperties
    }
}
