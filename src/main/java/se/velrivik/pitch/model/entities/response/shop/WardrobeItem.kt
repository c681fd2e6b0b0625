/*
 * Represents a bought order item in the wardrobe list and lets it be shared as a product link. The
 * sharing identifiers use productId, not orderItemId, so two purchases of one product share the
 * same link. isPromotionItem is transient, so Gson does not fill it and Java serialization skips
 * it. Only the promotion placeholder sets it, and that placeholder leaves every order field at its
 * default.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.content.Context
import com.google.gson.annotations.SerializedName
import io.branch.indexing.BranchUniversalObject
import java.io.Serializable
import java.util.Date
import share.ShareableContent

/** A product the user bought in the shop, as the wardrobe lists it. */
data class WardrobeItem(
    @SerializedName("order_item_id") val orderItemId: Int = 0,
    @SerializedName("product_id") val productId: Int = 0,
    @SerializedName("product_name") val productName: String? = null,
    @SerializedName("order_no") val orderNo: String? = null,
    @SerializedName("order_date") val orderDate: Date? = null,
    @SerializedName("small_image_url") val smallImageUrl: String? = null,
    @SerializedName("medium_image_url") val mediumImageUrl: String? = null,
    @Transient val isPromotionItem: Boolean = false
) : Serializable, ShareableContent {
    override val isBranchObjectPremium: Boolean get() = false
    override val contentType: String get() = "PRODUCT"
    override val objectId: String? get() = productId.toString()
    /**
     * For example, productId 12 gives "PRODUCT/12", which is also the canonical identifier below.
     */
    override val deeplinkPath: String get() = "PRODUCT/$productId"

    /** The shared text leads with the product's name. */
    override fun getLinkTextPrefix(context: Context): String? = productName

    /**
     * A missing name or image becomes an empty string, where ReferralPurchase skips the image when
     * it is absent.
     */
    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject = BranchUniversalObject()
        .setCanonicalIdentifier(deeplinkPath)
        .setTitle(productName ?: "")
        .setContentImageUrl(mediumImageUrl ?: "")
        .setContentIndexingMode(contentIndexMode)
        .setLocalIndexMode(localIndexMode)

    /**
     * A placeholder has orderItemId 0 and no name or image, so only productId and the flag tell it
     * apart.
     */
    companion object {
        /** The card that promotes [productId] at the head of the wardrobe. */
        @JvmStatic
        fun getPromotionPlaceholder(productId: Int) = WardrobeItem(productId = productId, isPromotionItem = true)
    }
}
