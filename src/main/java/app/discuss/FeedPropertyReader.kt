/*
 * Reads the given property from a Feed by reflection and returns its value.
 */
package app.discuss

import se.velrivik.pitch.model.entities.response.Feed
import kotlin.reflect.KProperty1

class FeedPropertyReader(private val property: KProperty1<Feed, *>) : (Feed) -> Any? {
    override fun invoke(it: Feed): Any? = property.get(it)
}
