package app.match

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.team.Match

/**
 * Invoked with a comment posted to a specific [Match].
 *
 * Sets it as the latest comment of the [Match] with [matchId] and increases its comment count.
 */
class AddCommentToMatch(
    private val owner: FixturesViewModel,
    private val matchId: Long
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val comment = p1 as Comment

        val current = owner.fixturesSubject.value
        val currentMatches = current ?: emptyList()
        // Only a Match with this id is updated; when none is found, the comment is dropped without
        // error.
        val currentMatch = currentMatches.firstOrNull { it is Match && it.id == matchId } as? Match

        currentMatch?.latestComments?.postValue(listOf(comment))

        val currentCount = currentMatch?.commentsCount
        val c = currentCount?.value
        // The count is bumped only when it already holds a value, e.g. 4 becomes 5; an unset count
        // stays unset.
        if (c != null) {
            currentCount?.postValue(c + 1)
        }
    }
}
