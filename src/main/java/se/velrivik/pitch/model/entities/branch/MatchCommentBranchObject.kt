/*
 * Makes a comment on a match shareable as a Branch link whose deeplink path and object id combine
 * the match id and the comment id. Content and local indexing both default to public.
 * getBranchUniversalObject builds the BranchUniversalObject on its first call from the match
 * title, the kickoff time formatted in the current locale and the optional stadium image. It then
 * caches the object in buo, so later calls return that same instance. Link text has no prefix and
 * uses the interface's default suffix.
 */
package se.velrivik.pitch.model.entities.branch

import android.content.Context
import java.text.SimpleDateFormat
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.getCurrentLocale
import share.ExtraKey
import share.ShareableContent
import io.branch.indexing.BranchUniversalObject

class MatchCommentBranchObject(
    val match: Match,
    val comment: Comment,
    override val apiVariant: String,
) : ShareableContent {
    /**
     * Cached link object, which is null until the first getBranchUniversalObject call.
     */
    private var buo: BranchUniversalObject? = null

    override val contentType: String
        get() = "MATCH"

    override val deeplinkPath: String
        get() = "MATCH/${match.id}/${comment.id}"

    override val defContentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
        get() = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC

    override val defLocalIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
        get() = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC

    override val isBranchObjectPremium: Boolean = false

    fun getExtras(context: Context): Map<ExtraKey, String?> {
        return ShareableContent.ShareDefaults.defaultExtras(context)
    }

    override fun getLinkTextPrefix(context: Context): String? {
        return null
    }

    override fun getLinkTextSuffix(context: Context): String? {
        return super.getLinkTextSuffix(context)
    }

    override val objectId: String?
        get() = "${match.id}/${comment.id}"

    override val overrideLink: String?
        get() = null

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject {
        var buo = this.buo
        if (buo == null) {
            buo = BranchUniversalObject().apply {
                setCanonicalIdentifier(deeplinkPath)
                // The canonical URL is the same deeplink path under the app's custom URL scheme.
                setCanonicalUrl("forzafc://$deeplinkPath")
                setTitle(match.title)
                // Formats the kickoff time as hour:minute followed by day, month abbreviation and
                // year, with the month name taken from the current locale.
                setContentDescription(
                    SimpleDateFormat("HH:mm dd MMM yyyy", context.getCurrentLocale())
                        .format(match.kickoffAt)
                )
                // The image URL is set only when the match has a stadium background URL.
                match.stadiumBackgroundUrl?.let {
                    setContentImageUrl(it)
                }
                setContentIndexingMode(contentIndexMode)
                setLocalIndexMode(localIndexMode)
            }
            // After the object is cached, the context and index modes passed to later calls are
            // ignored.
            this.buo = buo
        }
        return buo
    }
}
