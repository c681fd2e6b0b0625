/*
 * Compares two objects over the public member properties of Feed and maps each differing property
 * to its value in the second object. Properties marked NoTargetMarker, and the one named like the
 * constructor property, are skipped. A read that throws is logged and left out.
 */
package app.ui.handlers

import app.binding.TypedItemCallback
import app.converters.NoTargetMarker
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.ModuleLogger
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties

class AnnotatedPropertiesMapper(private val property: KProperty1<Any?, *>) : (Any, Any) -> Map<KProperty1<Any, *>, Any?> {
    override fun invoke(p1: Any, p2: Any): Map<KProperty1<Any, *>, Any?> {
        return (Feed::class.memberProperties as Collection<KProperty1<Any, *>>).mapNotNull {
            runCatching {
                val mustIgnore = it.annotations.filterIsInstance<NoTargetMarker>().firstOrNull()
                val sameName = it.name == property.name
                if (mustIgnore == null && !sameName && it.visibility == KVisibility.PUBLIC && it.get(p1) != it.get(p2)) {
                    // If p1.title is "a" and p2.title is "b", the entry is title -> "b"; equal
                    // values give no entry.
                    it to it.get(p2)
                } else {
                    null
                }
            }.onFailure { e ->
                ModuleLogger(TypedItemCallback::class.java.simpleName).errorLogger.logError("Failure on property: ${it.name}", e)
            }.getOrNull()
        }.toMap()
    }
}
