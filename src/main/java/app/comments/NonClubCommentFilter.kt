/*
 * Accepts a comment only if it isn't flagged as a club comment (null counts as not), the flavor
 * isn't PartnerClub, and comment hiding is off.
 */
package app.comments

import app.config.TeamRegistry
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.isHideCommentsEnabled

internal object NonClubCommentFilter : Function1<Comment, Boolean> {

    override fun invoke(comment: Comment): Boolean = comment.isClubComment != true && AppFlavor.defaultInstance != TeamRegistry.PartnerClub && !isHideCommentsEnabled()
}
