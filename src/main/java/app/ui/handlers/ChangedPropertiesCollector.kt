package app.ui.handlers

import app.binding.TypedItemCallback
import app.converters.NoTargetMarker
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.memberProperties
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.ui.fragment.StoryCollectionIdAccessor
import se.velrivik.pitch.utils.ModuleLogger

/**
 * Collects the public properties of [StoryCollection] whose values differ between two objects,
 * mapped to their value in the second object. Properties annotated with [NoTargetMarker] and
 * the property with the same name as [property] are skipped; failures are logged per property.
 *
 * @param property property left out of the comparison
 */
class ChangedPropertiesCollector(property: StoryCollectionIdAccessor) :
        (StoryCollection, StoryCollection) -> MutableMap<KProperty1<*, *>, Any?> {

    /**
     * Only this property's name is used, to leave the member with the same name out of the
     * comparison.
     */
    private val property: KProperty1<Any?, Any?> = property

    override fun invoke(oldStoryCollection: StoryCollection, currentStoryCollection: StoryCollection):
            MutableMap<KProperty1<*, *>, Any?> {
        // A new map is returned on each call. It is empty when no compared property differs.
        return mutableMapOf<KProperty1<*, *>, Any?>().also { changedPropertyMap ->
            StoryCollection::class.memberProperties.forEach { member ->
                runCatching {
                    val checkSame = member.name != property.name
                    if (member.findAnnotation<NoTargetMarker>() == null && checkSame &&
                            member.visibility == KVisibility.PUBLIC &&
                            member.get(oldStoryCollection) != member.get(currentStoryCollection)) {
                        changedPropertyMap[member] = member.get(currentStoryCollection)
                    }
                }.exceptionOrNull()?.let { failure ->
                    ModuleLogger(TypedItemCallback::class.java.simpleName).warn.logError("Failure on property: ${member.name}", failure)
                }
            }
        }
    }
}
