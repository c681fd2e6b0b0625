/*
 * Describes a gift the user bought, as the backend lists it, and makes it shareable as a gift
 * link. The link itself comes from the backend through overrideLink. The other share fields
 * identify the gift only by its id. The nested Recipient holds just the name of whoever activated
 * the gift.
 */
package se.velrivik.pitch.model.entities.response.zaltalio

import android.content.Context
import io.branch.indexing.BranchUniversalObject
import share.ShareableContent
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.model.entities.billing.Gift

/** A gift the user bought, with who activated it. */
data class PurchasedGiftDetails(
    @SerializedName("id") val id: String? = null,
    @SerializedName("inserted_at") val insertedAt: java.util.Date? = null,
    @SerializedName("used") val isUsed: Boolean = false,
    @SerializedName("duration") val duration: Gift.Duration? = null,
    @SerializedName("recipient") val recipient: Recipient? = null,
    @SerializedName("branch_link") val branchLink: String? = null
) : ShareableContent {
    /**
     * Gift links are never marked premium.
     */
    override val isBranchObjectPremium: Boolean get() = false
    override val contentType: String get() = "GIFT"
    /**
     * May be null, since Gson leaves the field unset when the response omits it.
     */
    override val objectId: String? get() = id
    override val deeplinkPath: String get() = "GIFT/" + id

    /** The backend makes each gift's link; it is shared as it is. */
    override val overrideLink: String? get() = branchLink

    /**
     * Returns null, so no prefix text is supplied for the share.
     */
    override fun getLinkTextPrefix(context: Context): String? = null

    /**
     * Sets only the identifier and the index modes; no title or image is set, unlike the quiz and
     * wardrobe objects.
     */
    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject = BranchUniversalObject()
        .setCanonicalIdentifier(deeplinkPath)
        .setContentIndexingMode(contentIndexMode)
        .setLocalIndexMode(localIndexMode)

    /** Who activated the gift. */
    data class Recipient(@SerializedName("full_name") val fullName: String? = null)
}
