/*
 * Posts back each story item's like count from the backup entry at the same position, ignoring the
 * throwable.
 */
package app.feed2

import se.velrivik.pitch.model.entities.story.StoryItem

class StoryLikesResetter(
    private val storyItems: ArrayList<StoryItem>,
    private val backupStoryLikes: ArrayList<Long>
) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        var index = 0
        for (item in storyItems) {
            val oldLikes = if (index in 0..backupStoryLikes.lastIndex) {
                backupStoryLikes[index]
            } else {
                // Items beyond the backup list get the current count minus one (5 becomes 4), or 0
                // when unset.
                item.likes.value
                    ?.minus(1)
                    ?: 0L
            }
            item.likes.postValue(oldLikes)
            index++
        }
    }
}
