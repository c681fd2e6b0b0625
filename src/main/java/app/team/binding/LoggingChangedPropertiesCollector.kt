/*
 * Builds a map of changed values between two objects by reading each member property of
 * BasketballTable from both. A property is skipped if it carries NoTargetMarker, shares the
 * reference property's name, or is not public. Each changed property maps to its new value from
 * the second object.
 */
package app.team.binding

import app.binding.TypedItemCallback
import app.converters.NoTargetMarker
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable
import se.velrivik.pitch.ui.fragment.team.TournamentNameReference
import se.velrivik.pitch.utils.ModuleLogger

class LoggingChangedPropertiesCollector(private val referenceProperty: TournamentNameReference) : (Any, Any) -> Map<KProperty1<*, *>, Any?> {

    override fun invoke(o1: Any, o2: Any): Map<KProperty1<*, *>, Any?> {
        val changedProperties = mutableMapOf<KProperty1<*, *>, Any?>()
        // Properties come from BasketballTable no matter what types o1 and o2 really have. A read
        // that fails on either object is caught inside the loop.
        BasketballTable::class.memberProperties.forEach {
            try {
                // Properties carrying this marker are never compared.
                val annotation = it.annotations.firstOrNull { it is NoTargetMarker }
                if (annotation != null) {
                    return@forEach
                }
                if (it.name == referenceProperty.name) return@forEach
                if (it.visibility != KVisibility.PUBLIC) return@forEach
                // This cast is unchecked, so a receiver of the wrong type fails only when get is
                // called below.
                @Suppress("UNCHECKED_CAST")
                val property = it as KProperty1<Any, *>
                val oldValue = property.get(o1)
                val newValue = property.get(o2)
                if (oldValue != newValue) {
                    changedProperties[it] = newValue
                }
            } catch (exception: Throwable) {
                // A failure drops only this property. It is logged with the property name, and the
                // loop goes on to the rest.
                ModuleLogger(TypedItemCallback::class.java.simpleName).errorLogger.logError("Failure on property: ${it.name}", exception)
            }
        }
        return changedProperties
    }


}
