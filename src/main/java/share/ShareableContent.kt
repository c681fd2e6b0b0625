/*
 * Contract for anything shareable. It covers the Branch link parameters (premium flag, content
 * type, deeplink path, optional API variant), an optional override link, link text prefix and
 * suffix, and a factory for the Branch universal object with PUBLIC index modes by default.
 * ShareDefaults supplies the flavor's sharing suffix and a CLUB extra.
 */
package share

import android.content.Context
import io.branch.indexing.BranchUniversalObject

import com.ajansnaber.goztepe.R

import se.velrivik.pitch.utils.GoztepeFlavor

interface ShareableContent {

    object ShareDefaults {
        fun defaultLinkSuffix(context: Context) = GoztepeFlavor.current.sharingSettings.suffix

        /**
         * A LinkedHashMap keeps insertion order, which fixes the order in which placeholders get
         * replaced.
         */
        fun defaultExtras(context: Context): LinkedHashMap<ExtraKey, String?> = linkedMapOf(
            ExtraKey.CLUB to context.getString(R.string.article_author)
        )
    }

    val isBranchObjectPremium: Boolean
    val contentType: String
    /**
     * A null override link makes ShareHelper.shareItem generate a Branch link instead.
     */
    val overrideLink: String? get() = null
    val apiVariant: String? get() = null

    val objectId: String?
    val deeplinkPath: String

    fun getLinkTextPrefix(context: Context): String?
    fun getLinkTextSuffix(context: Context): String? = ShareDefaults.defaultLinkSuffix(context)
    val defContentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
    val defLocalIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC

    fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE = defContentIndexMode,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE = defLocalIndexMode
    ): BranchUniversalObject
}
