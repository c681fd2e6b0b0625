package share

import android.content.Context

/**
 * Every member below throws until a subclass overrides it. createBranchLink reads all of them.
 */
abstract class BaseShareableContent : ShareableContent {
    override val isBranchObjectPremium: Boolean
        get() = throw NotImplementedError("Not implemented")
    override val contentType: String
        get() = throw NotImplementedError("Not implemented")

    override fun getDeeplinkPath(): String {
        throw NotImplementedError("Not yet implemented")
    }

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: uu.a_2.b_2,
        localIndexMode: uu.a_2.b_2
    ): uu.a_2 {
        throw NotImplementedError("Not implemented")
    }

    open fun getExtras(context: Context): Map<ExtraKey, String?> =
        ShareableContent.ShareDefaults.defaultExtras(context)

    override fun getLinkTextSuffix(context: Context) =
        ShareableContent.ShareDefaults.defaultLinkSuffix(context)

    /**
     * Abstract, so each subclass has to decide whether a fixed link replaces the Branch link.
     */
    abstract override val overrideLink: String?
}
