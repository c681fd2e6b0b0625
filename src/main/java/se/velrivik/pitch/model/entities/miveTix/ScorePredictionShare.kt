package se.velrivik.pitch.model.entities.miveTix

import android.content.Context
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import share.ShareableContent
import share.ExtraKey
import uu.a_2

class ScorePredictionShare(
    val matchId: Long,
    val variant: String,
    val userId: String? = null
) : ShareableContent {

    /**
     * Not serialized; the first built object is reused, so later calls ignore any different index
     * modes passed in.
     */
    @Transient private var cachedBranchObject: a_2? = null

    override fun getApiVariant(): String = variant

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: a_2.b_2,
        localIndexMode: a_2.b_2
    ): a_2 =
        cachedBranchObject ?: a_2().apply {
            a = getDeeplinkPath()
            // Same path as the deep link, behind the app's own URI scheme.
            c = "forzafc://${getDeeplinkPath()}"
            h = contentIndexMode
            k = localIndexMode
        }.also { cachedBranchObject = it }

    override fun getContentType(): String = "SCORE_PREDICTOR"

    /**
     * An explicit userId wins over the signed-in user, e.g. match 42 with userId "7" gives
     * "SCORE_PREDICTOR/42?uId=7". With neither, the template writes "uId=null".
     */
    override fun getDeeplinkPath(): String =
        "SCORE_PREDICTOR/$matchId?uId=${userId ?: CurrentUser.getCurrentUser()?.id}"

    override fun getDefLocalIndexMode(): a_2.b_2 = a_2.b_2.PUBLIC

    override fun getObjectId(): String = ""

    override fun getDefContentIndexMode(): a_2.b_2 = a_2.b_2.PUBLIC

    override fun isBranchObjectPremium(): Boolean = false

    override fun getLinkTextPrefix(context: Context): String =
        context.resources.getString(R.string.score_prediction_link_text_prefix)

    override fun getLinkTextSuffix(context: Context?): String =
        ShareableContent.ShareDefaults.defaultLinkSuffix(context)

    override fun getOverrideLink(): String? = null

    override fun getExtras(context: Context?): Map<ExtraKey, String> =
        ShareableContent.ShareDefaults.defaultExtras(context)
}
