/*
 * Holds the purchase confirmation passed to the purchase-success screen and rebuilds it from a
 * navigation Bundle. A missing key or a null value throws IllegalArgumentException.
 */
package app.zaltalio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import se.velrivik.pitch.model.entities.response.zaltalio.GiftPurchaseConfirmation
import java.io.Serializable

data class SubscriptionGiftSuccessPurchaseFragmentArgs(
    val purchaseConfirmation: GiftPurchaseConfirmation,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionGiftSuccessPurchaseFragmentArgs {
            // Setting this class's loader on the bundle lets the stored Parcelable or Serializable
            // be unpacked as an app class.
            bundle.classLoader = SubscriptionGiftSuccessPurchaseFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("purchaseConfirmation")) {
                throw IllegalArgumentException("Required argument \"purchaseConfirmation\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionGiftSuccessPurchaseFragmentArgs(
                if (Parcelable::class.java.isAssignableFrom(GiftPurchaseConfirmation::class.java) || Serializable::class.java.isAssignableFrom(GiftPurchaseConfirmation::class.java)) {
                    bundle.get("purchaseConfirmation") as GiftPurchaseConfirmation?
                        ?: throw IllegalArgumentException("Argument \"purchaseConfirmation\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(GiftPurchaseConfirmation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                },
            )
        }
    }
}
