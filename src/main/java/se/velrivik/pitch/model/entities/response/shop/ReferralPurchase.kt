/*
 * Packages a shop purchase as shareable invite content. The link identifiers come from the current
 * user's id. The only purchase detail kept is an optional image URL for the link preview. Each
 * property reads CurrentUser on every access, so the link follows whoever is signed in when
 * sharing runs.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.content.Context
import com.ajansnaber.goztepe.R
import io.branch.indexing.BranchUniversalObject
import se.velrivik.pitch.model.CurrentUser
import share.ShareableContent
import share.replacePlaceholders

/**
 * A finished shop purchase shared as an invitation: the buyer's referral link (as ReferralUser
 * builds it), shown with the bought product's picture.
 */
data class ReferralPurchase(private val imageUrl: String?) : ShareableContent {

    /**
     * Read from CurrentUser on each access, never stored.
     */
    private val userId: String? get() = CurrentUser.getCurrentUser()?.id?.toString()

    override val contentType: String get() = "INVITE"

    override val isBranchObjectPremium: Boolean get() = false

    override val objectId: String? get() = userId

    override val deeplinkPath: String get() = "INVITE/$userId"

    /**
     * Placeholders are filled only from the default extras; nothing about the purchase goes into
     * the text.
     */
    override fun getLinkTextPrefix(context: Context): String =
        context.getString(R.string.invite_friends_link_text_prefix)
            .replacePlaceholders(ShareableContent.ShareDefaults.defaultExtras(context))

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject = BranchUniversalObject().apply {
        // The canonical identifier equals the deep link path, for example "INVITE/17" for user 17.
        setCanonicalIdentifier(deeplinkPath)
        setTitle(context.getString(R.string.invite_friends_link_title).replacePlaceholders(ShareableContent.ShareDefaults.defaultExtras(context)))
        // The preview image is set only when a URL was given.
        imageUrl?.let { setContentImageUrl(it) }
        setContentIndexingMode(contentIndexMode)
        setLocalIndexMode(localIndexMode)
    }
}
