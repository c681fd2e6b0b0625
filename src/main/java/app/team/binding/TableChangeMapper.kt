/*
 * Maps each Table property whose value differs between two instances to its new value, and returns
 * an empty map when nothing differs. It skips properties marked NoTargetMarker, non-public ones,
 * and the one named like the given reference.
 */
package app.team.binding

import app.converters.NoTargetMarker
import app.binding.TypedItemCallback
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties
import se.velrivik.pitch.model.entities.team.Table
import se.velrivik.pitch.ui.fragment.team.TableIdReference
import se.velrivik.pitch.utils.ModuleLogger

class TableChangeMapper(private val property : TableIdReference) : Function2<Table, Table, Map<KProperty1<Table, *>, Any?>> {
    override fun invoke(old : Table, new : Table): Map<KProperty1<Table, *>, Any?> {
        val result = mutableMapOf<KProperty1<Table, *>, Any?>()
        Table::class.memberProperties.forEach { prop ->
            runCatching {
                if (prop.annotations.none { it is NoTargetMarker } && prop.name != property.name && prop.visibility == KVisibility.PUBLIC && prop.get(old) != prop.get(new)) {
                    result[prop] = prop.get(new)
                }
            }.onFailure { error -> ModuleLogger(TypedItemCallback::class.java.simpleName).errorLogger.logError("Failure on property: ${prop.name}", error) }
        }
        return result
    }
}
