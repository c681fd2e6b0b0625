/*
 * Copies only the liked flag of the like onto the story item, in place.
 */
package app.feed2

import app.feed.model.LocalLike
import se.velrivik.pitch.model.entities.story.StoryItem

internal class StoryLikeSetter(private val item: StoryItem) : Function1<LocalLike, Unit> {
    override fun invoke(like: LocalLike) {
        item.mLiked = like.isLiked
    }
}
