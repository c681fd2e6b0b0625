/*
 * Tells whether the poll with the given id lacks a background image: true when the feed is null,
 * no poll matches, or its image is null or blank.
 */
package app.comments

import se.velrivik.pitch.model.entities.social.Poll

class PollBackgroundImageFilter(
    private val fragment: ClubCommentsFragment,
) : (Long) -> Boolean {
    override fun invoke(pollId: Long): Boolean {
        val source = fragment.viewModel.feed.value
        val poll = source?.firstOrNull { it is Poll && it.id == pollId }
        val bgImage = (poll as? Poll)?.backgroundImage

        return bgImage == null || bgImage.isBlank()
    }
}
