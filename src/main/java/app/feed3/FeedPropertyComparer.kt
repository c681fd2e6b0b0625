/*
 * Computes a change payload between two versions of a Feed by reflecting over its member
 * properties and mapping each changed one to its new value. The key property named by the given
 * FeedIdProperty is skipped. A failure while reading one property is logged under the
 * TypedItemCallback class name, and the remaining properties are still compared.
 */
package app.feed3

import app.binding.TypedItemCallback
import app.converters.NoTargetMarker
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.fragment.series.FeedIdProperty
import kotlin.reflect.full.memberProperties
import se.velrivik.pitch.utils.ModuleLogger

internal class FeedPropertyComparer(private val feedProperty: FeedIdProperty) : (Feed, Feed) -> Any? {

    override fun invoke(
        oldFeed: Feed,
        newFeed: Feed
    ): Any? {
        // Maps each unmarked public property (other than the key property) whose value changed to its new value
        val changes = LinkedHashMap<KProperty1<Feed, *>, Any?>()
        @Suppress("UNCHECKED_CAST")
        val members = Feed::class.memberProperties
        for (member in members) {
            runCatching {
                // A property is skipped if it carries NoTargetMarker, shares the key's name or is
                // not public; values are compared with equals, so two nulls count as unchanged.
                if (member.annotations.firstOrNull { it is NoTargetMarker } == null
                    && member.name != feedProperty.name
                    && member.visibility == KVisibility.PUBLIC
                    && member.get(oldFeed) != member.get(newFeed)
                ) {
                    changes[member] = member.get(newFeed)
                }
            }.exceptionOrNull()?.let { error ->
                val logger = ModuleLogger(TypedItemCallback::class.java.simpleName)
                val message = "Failure on property: " + member.name
                logger.error.logError(message, error)
            }
        }
        // When nothing differs, this is an empty map rather than null.
        return changes
    }
}
