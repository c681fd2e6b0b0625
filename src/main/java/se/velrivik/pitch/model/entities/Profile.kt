/*
 * A singleton ShareableContent for the deep-link path PROFILE, with an empty content type and
 * object id, public default index modes, no prefix text and no premium flag.
 * getBranchUniversalObject builds one BranchUniversalObject on its first call and caches it in a
 * private transient field.
 */
package se.velrivik.pitch.model.entities

import android.content.Context
import share.ExtraKey
import share.ShareableContent
import io.branch.indexing.BranchUniversalObject

object Profile : ShareableContent {
    override val deeplinkPath: String
        get() = "PROFILE"
    override val contentType: String
        get() = ""
    override val apiVariant: String?
        get() = null
    override val objectId: String
        get() = ""
    override val overrideLink: String?
        get() = null
    override val defContentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
        get() = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
    override val defLocalIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
        get() = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
    /**
     * The index modes passed in only take effect on the first call, because every later call
     * returns the cached object.
     */
    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ) = branchUniversalObject ?: BranchUniversalObject().apply {
        setCanonicalIdentifier(deeplinkPath)
        setCanonicalUrl("clubapp://$deeplinkPath")
        setContentIndexingMode(contentIndexMode)
        setLocalIndexMode(localIndexMode)
    }.also { branchUniversalObject = it }

    override fun getLinkTextSuffix(context: Context): String? = super.getLinkTextSuffix(context)

    fun getExtras(context: Context): Map<ExtraKey, String?> = ShareableContent.ShareDefaults.defaultExtras(context)
    override fun getLinkTextPrefix(context: Context): String? = null
    override val isBranchObjectPremium: Boolean
        get() = false

    /**
     * Marked transient so that serialization skips the cached object.
     */
    @Transient
    private var branchUniversalObject: BranchUniversalObject? = null

}
