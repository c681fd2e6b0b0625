package app.ui.handlers

import kotlin.reflect.KProperty1
import se.velrivik.pitch.ui.fragment.StoryCollectionIdAccessor

/**
 * Reads the value of [property] from the given receiver.
 */
class PropertyGetter(property: StoryCollectionIdAccessor) : (Any) -> Any? {
    /**
     * Held as KProperty1<Any?, Any?> so that get accepts a receiver of any type.
     */
    private val property: KProperty1<Any?, Any?> = property

    override fun invoke(receiver: Any): Any? {
        return property.get(receiver)
    }
}
