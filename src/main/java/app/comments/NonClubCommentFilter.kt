package app.comments

import app.config.AppVariant
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.utils.isHideCommentsEnabled

internal object NonClubCommentFilter : Function1<Comment, Boolean> {

    /**
     * Null isClubComment counts as not a club comment; PartnerClub builds or an enabled flag
     * reject everything.
     */
    override fun invoke(comment: Comment): Boolean = comment.isClubComment != true && AppConfig.appVariant != AppVariant.PartnerClub && !isHideCommentsEnabled()
}
