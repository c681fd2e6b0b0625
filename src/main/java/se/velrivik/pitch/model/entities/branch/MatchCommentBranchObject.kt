package se.velrivik.pitch.model.entities.branch

import android.content.Context
import java.text.SimpleDateFormat
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.getCurrentLocale
import share.ExtraKey
import share.ShareableContent
import uu.a_2

class MatchCommentBranchObject(
    val match: Match,
    val comment: Comment,
    override val apiVariant: String,
) : ShareableContent {
    private var buo: a_2? = null

    override val contentType: String
        get() = "MATCH"

    override val deeplinkPath: String
        get() = "MATCH/${match.id}/${comment.id}"

    override val defContentIndexMode: a_2.b_2
        get() = a_2.b_2.PUBLIC

    override val defLocalIndexMode: a_2.b_2
        get() = a_2.b_2.PUBLIC

    override val isBranchObjectPremium: Boolean = false

    override fun getExtras(context: Context): Map<ExtraKey, String> {
        return super.getExtras(context)
    }

    override fun getLinkTextPrefix(context: Context): String? {
        return null
    }

    override fun getLinkTextSuffix(context: Context): String {
        return super.getLinkTextSuffix(context)
    }

    override val objectId: String?
        get() = "${match.id}/${comment.id}"

    override val overrideLink: String?
        get() = null

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: a_2.b_2,
        localIndexMode: a_2.b_2
    ): a_2 {
        // Built on the first call and cached. Later calls return that object and ignore the
        // context and index modes passed in.
        var buo = this.buo
        if (buo == null) {
            buo = a_2().apply {
                a = deeplinkPath
                c = "forzafc://$deeplinkPath"
                d = match.matchTitle()
                e =
                    SimpleDateFormat("hh:mm dd MMM yyyy", context.getCurrentLocale())
                        .format(match.kickoffAt)
                // Without a background URL, f stays unset.
                match.stadiumBackgroundUrl?.let {
                    f = it
                }
                h = contentIndexMode
                k = localIndexMode
            }
            this.buo = buo
        }
        return buo
    }
}
