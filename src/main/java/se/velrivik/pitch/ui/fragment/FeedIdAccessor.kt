/*
 * Property reference to Feed.id whose get casts its receiver to Feed, so any other receiver throws
 * ClassCastException.
 */
package se.velrivik.pitch.ui.fragment

import kotlin.jvm.internal.PropertyReference1Impl
import se.velrivik.pitch.model.entities.response.Feed

object FeedIdAccessor : PropertyReference1Impl(Feed::class.java, "id", "getId()J", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Feed).id
}
