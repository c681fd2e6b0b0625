/*
 * Holds the navigation arguments of the premium screen: one SubscriptionSourceView, read from a
 * Bundle under "premiumPath", which falls back to NO_ARGUMENT when the key is absent.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView

data class MainPremiumFragmentArgs(val premiumPath: SubscriptionSourceView) : NavArgs {
    /**
     * Lets the args be created without a bundle, using the same default as a missing key in
     * fromBundle.
     */
    constructor() : this(SubscriptionSourceView.NO_ARGUMENT)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainPremiumFragmentArgs {
            // Sets the class loader so that Parcelable or Serializable values of app classes can
            // be unmarshalled from the bundle.
            bundle.classLoader = MainPremiumFragmentArgs::class.java.classLoader
            val premiumPath =
                if (bundle.containsKey("premiumPath")) {
                    if (Parcelable::class.java.isAssignableFrom(SubscriptionSourceView::class.java) ||
                            Serializable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                        // A key that is present but holds null throws, unlike a missing key, which
                        // falls back to the default.
                        bundle["premiumPath"] as SubscriptionSourceView?
                                ?: throw IllegalArgumentException("Argument \"premiumPath\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(
                                SubscriptionSourceView::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    SubscriptionSourceView.NO_ARGUMENT
                }

            return MainPremiumFragmentArgs(premiumPath)
        }
    }
}
