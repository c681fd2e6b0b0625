/*
 * Drops cancelled matches and copies each remaining one, setting every latest comment's ownerId to
 * the match's id. A null comment list stays null.
 */
package app.feed2

import se.velrivik.pitch.model.entities.team.Match

object MatchCommentMapper : (List<Match>) -> List<Match> {
    override fun invoke(items: List<Match>): List<Match> {
        return items.filter { it.isCancelled.not() }
            .map { item ->
                item.copy(
                    mLatestComments = item.mLatestComments?.map { i ->
                        i.copy(
                            ownerId = item.id
                        )
                    }
                )
            }
    }
}
