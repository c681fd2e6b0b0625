/*
 * Compares two BasketballPlayer instances through reflection. It returns a map from each public
 * property whose value differs to that property's new value. The key property and properties
 * carrying NoTargetMarker are skipped. If reading a property throws, the failure is logged and
 * that property is left out, so the map is empty when nothing differs.
 */
package app.team.binding

import app.binding.TypedItemCallback
import app.converters.NoTargetMarker
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties
import se.velrivik.pitch.model.entities.team.BasketballPlayer
import se.velrivik.pitch.utils.ModuleLogger

internal class ChangedPropertyCollector(private val keyProperty: KProperty1<BasketballPlayer, *>) :
    (BasketballPlayer, BasketballPlayer) -> Map<KProperty1<BasketballPlayer, *>, Any?> {
  override fun invoke(
    oldItem: BasketballPlayer,
    newItem: BasketballPlayer
  ): Map<KProperty1<BasketballPlayer, *>, Any?> {
    val changedProperties = mutableMapOf<KProperty1<BasketballPlayer, *>, Any?>()

    BasketballPlayer::class.memberProperties.forEach { property ->
      runCatching {
        // Properties carrying the marker annotation are left out of the comparison.
        val marker = property.annotations.firstOrNull { it is NoTargetMarker }

        // The key property is matched by name only, and values are compared with ==. For example,
        // a property that reads 10 on oldItem and 12 on newItem ends up in the map with the value
        // 12.
        if (marker == null && property.name != keyProperty.name &&
            property.visibility == KVisibility.PUBLIC &&
            property.get(oldItem) != property.get(newItem)) {
          changedProperties[property] = property.get(newItem)
        }
      }.onFailure { throwable ->
        ModuleLogger(TypedItemCallback::class.java.simpleName).errorLogger.logError(
          "Failure on property: ${property.name}", throwable)
      }
    }

    return changedProperties
  }
}
