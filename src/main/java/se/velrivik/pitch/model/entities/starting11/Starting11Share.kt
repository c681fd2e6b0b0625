package se.velrivik.pitch.model.entities.starting11

import android.content.Context
import com.ajansnaber.goztepe.R
import io.branch.indexing.BranchUniversalObject
import se.velrivik.pitch.model.CurrentUser
import share.ShareableContent

/**
 * A shared Starting 11 lineup of a match (the lineup screen's share button, the club comments'
 * Starting 11 share), written from its callers beside ScorePredictionShare: its deep link is
 * "STARTING_11/<match id>?uId=<user id>", the given user first, else the signed-in one.
 */
class Starting11Share(
    val matchId: Long,
    val variant: String,
    val userId: String? = null
) : ShareableContent {

    @Transient private var cachedBranchObject: BranchUniversalObject? = null

    override val apiVariant: String get() = variant

    override val contentType: String get() = "STARTING_11"

    override val deeplinkPath: String get() =
        "STARTING_11/$matchId?uId=${userId ?: CurrentUser.getCurrentUser()?.id}"

    override val objectId: String get() = matchId.toString()

    override val isBranchObjectPremium: Boolean get() = false

    override fun getLinkTextPrefix(context: Context): String =
        context.resources.getString(R.string.starting_11_link_text_prefix)

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject =
        cachedBranchObject ?: BranchUniversalObject().apply {
            setCanonicalIdentifier(deeplinkPath)
            setCanonicalUrl("forzafc://$deeplinkPath")
            setContentIndexingMode(contentIndexMode)
            setLocalIndexMode(localIndexMode)
        }.also { cachedBranchObject = it }
}
