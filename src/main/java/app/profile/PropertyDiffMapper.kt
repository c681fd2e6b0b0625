/*
 * Compares two profile sections by reflection and returns each changed public member property
 * mapped to its value in the second section. Properties marked with NoTargetMarker, and any named
 * like the constructor property, are skipped. Each property is handled in its own runCatching, so
 * a failing read is logged and left out without stopping the rest.
 */
package app.profile

import app.binding.TypedItemCallback
import app.converters.NoTargetMarker
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment.Section as ProfileFragmentSection
import se.velrivik.pitch.utils.wrapClassName
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties

internal class PropertyDiffMapper(
    private val property: KProperty1<*, *>
) : Function2<ProfileFragmentSection, ProfileFragmentSection, Map<KProperty1<ProfileFragmentSection, *>, Any?>> {

    override fun invoke(
        o1: ProfileFragmentSection,
        o2: ProfileFragmentSection
    ): Map<KProperty1<ProfileFragmentSection, *>, Any?> {
        val mutProperties = mutableMapOf<KProperty1<ProfileFragmentSection, *>, Any?>()
        ProfileFragmentSection::class.memberProperties.forEach { mutProp ->
            runCatching {
                val annotation = mutProp.annotations.firstOrNull { it is NoTargetMarker }
               if (annotation == null) {
                   // Matching is by name only, so any property with the same name as the given one
                   // is excluded.
                   if (mutProp.name != property.name) {
                       if (mutProp.visibility == KVisibility.PUBLIC) {
                           // Values are compared with equals. If a property reads 1 from o1 and 2
                           // from o2, the map gets that property mapped to 2. Equal values add no
                           // entry.
                           if (mutProp.get(o1) != mutProp.get(o2)) {
                               mutProperties[mutProp] = mutProp.get(o2)
                           }
                       }
                   }
               }
            }.onFailure {
                TypedItemCallback.wrapClassName()
                    .error.logError("Failure on property: ${mutProp.name}", it)
            }
        }
        // An empty map means no compared property differed.
        return mutProperties
    }
}
