/*
 * Navigation action to the gift-success destination that packs a purchase confirmation as its
 * single argument.
 */
package app.zaltalio

import android.os.Bundle
import android.os.Parcelable
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.model.entities.response.zaltalio.GiftPurchaseConfirmation

class ActionGiftSuccess(val purchaseConfirmation: GiftPurchaseConfirmation) : NavDirections {
    override val actionId: Int = R.id.action_subscriptionShelfBottomSheet_to_subscriptionGiftSuccess

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // A new Bundle is built on every read of arguments; Parcelable is checked before
            // Serializable, so a type implementing both is stored as Parcelable under the same
            // key.
            if (Parcelable::class.java.isAssignableFrom(GiftPurchaseConfirmation::class.java)) {
                bundle.putParcelable("purchaseConfirmation", purchaseConfirmation as Parcelable)
            } else {
                // A type that is neither fails here with UnsupportedOperationException when the
                // arguments are read, not when the action is constructed.
                if (!Serializable::class.java.isAssignableFrom(GiftPurchaseConfirmation::class.java)) {
                    throw UnsupportedOperationException(GiftPurchaseConfirmation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("purchaseConfirmation", purchaseConfirmation as Serializable)
            }
            return bundle
        }

    /**
     * Two actions are equal exactly when their confirmations are equal, which keeps this
     * consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGiftSuccess) return false
        if (purchaseConfirmation != other.purchaseConfirmation) return false
        return true
    }

    override fun hashCode(): Int {
        return purchaseConfirmation.hashCode()
    }

    override fun toString(): String {
        return "ActionSubscriptionShelfBottomSheetToSubscriptionGiftSuccess(purchaseConfirmation=$purchaseConfirmation)"
    }
}
