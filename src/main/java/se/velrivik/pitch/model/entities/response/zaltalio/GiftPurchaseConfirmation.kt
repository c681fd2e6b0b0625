package se.velrivik.pitch.model.entities.response.zaltalio

import android.content.Context
import io.branch.indexing.BranchUniversalObject
import share.ShareableContent
import java.io.Serializable

/** A gift bought in the store and confirmed by the backend, with the store's purchase token. */
data class GiftPurchaseConfirmation(
    val transaction: GiftTransactionDetails,
    val purchaseToken: String
) : Serializable, ShareableContent {
    override val isBranchObjectPremium: Boolean get() = false
    override val contentType: String get() = "GIFT"
    override val objectId: String? get() = transaction.id
    override val deeplinkPath: String get() = "GIFT/" + transaction.id

    /** The backend makes each gift's link; it is shared as it is. */
    override val overrideLink: String? get() = transaction.branchLink

    override fun getLinkTextPrefix(context: Context): String? = null

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject = BranchUniversalObject()
        .setCanonicalIdentifier(deeplinkPath)
        .setContentIndexingMode(contentIndexMode)
        .setLocalIndexMode(localIndexMode)
}
