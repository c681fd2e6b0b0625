package app.discuss

import se.velrivik.pitch.model.entities.response.Feed
import kotlin.reflect.KProperty1

/**
 * Turns a Feed property into a plain function that reads that property from an item.
 */
class PropertyGetter(val property: KProperty1<Feed, *>): Function1<Feed, Any?> {
    override fun invoke(it: Feed): Any? = property.get(it)
}
