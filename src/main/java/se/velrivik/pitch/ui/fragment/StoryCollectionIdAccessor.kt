/*
 * Reflective property reference to StoryCollection.id; get casts its receiver, so any receiver
 * that is not a StoryCollection throws ClassCastException.
 */
package se.velrivik.pitch.ui.fragment

import kotlin.jvm.internal.PropertyReference1Impl
import se.velrivik.pitch.model.entities.story.StoryCollection

object StoryCollectionIdAccessor : PropertyReference1Impl(StoryCollection::class.java, "id", "getId()J", 0) {
    override fun get(receiver: Any?): Any? = (receiver as StoryCollection).id
}
