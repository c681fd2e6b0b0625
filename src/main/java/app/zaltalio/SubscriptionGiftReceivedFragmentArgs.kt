/*
 * Holds the gift id passed to the gift-received screen and reads it back from a navigation Bundle.
 * fromBundle throws IllegalArgumentException when the key is absent or holds null, so a returned
 * instance always has a non-null id.
 */
package app.zaltalio

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscriptionGiftReceivedFragmentArgs(
    val giftId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionGiftReceivedFragmentArgs {
            bundle.classLoader = SubscriptionGiftReceivedFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("giftId")) {
                throw IllegalArgumentException("Required argument \"giftId\" is missing and does not have an android:defaultValue")
            }
            val giftId = bundle.getString("giftId")
                ?: throw IllegalArgumentException("Argument \"giftId\" is marked as non-null but was passed a null value.")
            return SubscriptionGiftReceivedFragmentArgs(giftId)
        }
    }
}
