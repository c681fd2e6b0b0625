/*
 * Describes an invite share target keyed by the user id, exposed as a Branch universal object with
 * public indexing and an "INVITE/<userId>" deeplink path. The title and the link-text prefix use
 * the caller-supplied strings when present and otherwise fall back to string resources. In both
 * cases placeholders are filled from the default share extras. The built object is cached, so
 * later calls reuse it no matter what arguments they pass.
 */
package se.velrivik.pitch.model.entities.branch

import android.content.Context
import com.ajansnaber.goztepe.R
import share.ExtraKey
import share.ShareableContent
import share.replacePlaceholders
import io.branch.indexing.BranchUniversalObject

data class ReferralUser(
    private val userId: String,
    private val title: String? = null,
    private val desc: String? = null
) : ShareableContent {
    /**
     * The field is declared in the class body rather than the constructor, so the data-class
     * equals, hashCode and copy ignore it, and a copy starts with no cached object. Being
     * transient, it is also skipped by Java serialization and by Gson's default settings.
     */
    @Transient
    private var buo: BranchUniversalObject? = null

    override val contentType: String
        get() = "INVITE"

    override val apiVariant: String?
        get() = null

    fun getExtras(context: Context): Map<ExtraKey, String?> {
        return ShareableContent.ShareDefaults.defaultExtras(context)
    }

    override val isBranchObjectPremium: Boolean = false

    override val deeplinkPath: String
        get() = "INVITE/$userId"

    override val defContentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
        get() = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC

    override val defLocalIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
        get() = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC

    override fun getLinkTextPrefix(context: Context): String {
        // A supplied title takes precedence as the prefix. The invite prefix resource is used only
        // when the title is null.
        return title?.replacePlaceholders(getExtras(context))
            ?: context.getString(R.string.invite_friends_link_text_prefix)
                .replacePlaceholders(getExtras(context))
    }

    override fun getLinkTextSuffix(context: Context): String? {
        return super.getLinkTextSuffix(context)
    }

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject {
        var buo = this.buo
        if (buo == null) {
            buo = BranchUniversalObject().apply {
                setCanonicalIdentifier(deeplinkPath)
                setCanonicalUrl("forzafc://$deeplinkPath")
                val extras = getExtras(context)
                // This is the same title-or-resource fallback as the prefix, but with the invite
                // title resource and the extras computed once for this build.
                setTitle((title
                    ?: context.getString(R.string.invite_friends_link_title))
                    .replacePlaceholders(extras))
                (desc)?.let {
                    setContentDescription(it.replacePlaceholders(extras))
                }
                setContentIndexingMode(contentIndexMode)
                setLocalIndexMode(localIndexMode)
            }
            // The cache fills on the first call only, so changes to locale or extras after that
            // are not reflected.
            this.buo = buo
        }
        return buo
    }

    override val objectId: String?
        get() = userId

    override val overrideLink: String?
        get() = null
}
