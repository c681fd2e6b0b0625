/*
 * Describes a score-prediction deep link for the ShareableContent sharing flow, keyed by match and
 * user. The Branch object is built from deeplinkPath on the first request and cached, so later
 * calls reuse it and ignore their index-mode arguments. Link text comes from a string resource
 * plus the shared default suffix.
 */
package se.velrivik.pitch.model.entities.miveTix

import android.content.Context
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import share.ShareableContent
import share.ExtraKey
import io.branch.indexing.BranchUniversalObject

class ScorePredictionShare(
    val matchId: Long,
    val variant: String,
    val userId: String? = null
) : ShareableContent {

    /**
     * Marked transient, so Java serialization and Gson skip it.
     */
    @Transient private var cachedBranchObject: BranchUniversalObject? = null

    override val apiVariant: String get() = variant

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject =
        cachedBranchObject ?: BranchUniversalObject().apply {
            // Identifier and URL both use deeplinkPath as read at build time, so a cached object
            // keeps the user id that was current then.
            setCanonicalIdentifier(deeplinkPath)
            setCanonicalUrl("forzafc://$deeplinkPath")
            setContentIndexingMode(contentIndexMode)
            setLocalIndexMode(localIndexMode)
        }.also { cachedBranchObject = it }

    override val contentType: String get() = "SCORE_PREDICTOR"

    /**
     * Uses the current user's id when userId is null; for example, match 42 with user u7 gives
     * SCORE_PREDICTOR/42?uId=u7.
     */
    override val deeplinkPath: String get() =
        "SCORE_PREDICTOR/$matchId?uId=${userId ?: CurrentUser.getCurrentUser()?.id}"

    override val defLocalIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC

    override val objectId: String get() = ""

    override val defContentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC

    override val isBranchObjectPremium: Boolean get() = false

    override fun getLinkTextPrefix(context: Context): String =
        context.resources.getString(R.string.score_prediction_link_text_prefix)

    override fun getLinkTextSuffix(context: Context): String =
        ShareableContent.ShareDefaults.defaultLinkSuffix(context)

    override val overrideLink: String? get() = null

    /**
     * Not part of the interface; it delegates to the shared default extras.
     */
    fun getExtras(context: Context): Map<ExtraKey, String?> =
        ShareableContent.ShareDefaults.defaultExtras(context)
}
