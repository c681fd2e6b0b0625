/*
 * Abstract base for shareable content. The premium flag, content type, deeplink path and Branch
 * object all throw NotImplementedError when used, unless a subclass overrides them. Extras and the
 * link suffix fall back to ShareableContent.ShareDefaults, and overrideLink stays abstract.
 */
package share

import android.content.Context
import io.branch.indexing.BranchUniversalObject

abstract class BaseShareableContent : ShareableContent {
    override val isBranchObjectPremium: Boolean
        get() = throw NotImplementedError("Not implemented")
    override val contentType: String
        get() = throw NotImplementedError("Not implemented")

    override val deeplinkPath: String
        get() = throw NotImplementedError("Not yet implemented")

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject {
        throw NotImplementedError("Not implemented")
    }

    /**
     * Defaults to a map holding only the CLUB extra. Subclasses may override it to add keys.
     */
    open fun getExtras(context: Context): Map<ExtraKey, String?> =
        ShareableContent.ShareDefaults.defaultExtras(context)

    override fun getLinkTextSuffix(context: Context) =
        ShareableContent.ShareDefaults.defaultLinkSuffix(context)

    abstract override val overrideLink: String?
}
