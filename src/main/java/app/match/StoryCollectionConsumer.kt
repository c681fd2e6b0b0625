/*
 * Ignores every story collection it receives, so invoking it has no effect.
 */
package app.match

import se.velrivik.pitch.model.entities.story.StoryCollection

internal object StoryCollectionConsumer : Function1<StoryCollection, Unit> {
    override fun invoke(it: StoryCollection) {
    }
}
