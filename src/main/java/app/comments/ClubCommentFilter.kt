/*
 * Accepts a comment when isClubComment is exactly true (null counts as false), when the default
 * flavor is PartnerClub, or when isHideCommentsEnabled() returns true.
 */
package app.comments

import app.config.TeamRegistry
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.isHideCommentsEnabled

object ClubCommentFilter : Function1<Comment, Boolean> {
    override fun invoke(p1: Comment): Boolean =
        p1.isClubComment == true || AppFlavor.defaultInstance == TeamRegistry.PartnerClub || isHideCommentsEnabled()
}
