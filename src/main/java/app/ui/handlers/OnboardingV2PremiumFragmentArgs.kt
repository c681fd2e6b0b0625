/*
 * Navigation arguments for the premium onboarding screen, holding a subscription source view that
 * defaults to ONBOARDING. fromBundle rebuilds them from a Bundle under the key premiumPath,
 * falling back to the default when the key is missing and rejecting an explicit null.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView

data class OnboardingV2PremiumFragmentArgs(
    val premiumPath: SubscriptionSourceView = SubscriptionSourceView.ONBOARDING
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingV2PremiumFragmentArgs {
            // Setting the class loader lets a parcelled or serialized value unpack into this app's
            // classes.
            bundle.classLoader = OnboardingV2PremiumFragmentArgs::class.java.classLoader
            val __premiumPath : SubscriptionSourceView?
            if (bundle.containsKey("premiumPath")) {
                // The check runs at runtime: an enum is always Serializable, so it passes, while
                // any other type must implement Parcelable or Serializable, or the method throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SubscriptionSourceView::class.java) ||
                        Serializable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                    __premiumPath = bundle.get("premiumPath") as SubscriptionSourceView?
                    if (__premiumPath == null) {
                        throw IllegalArgumentException("Argument \"premiumPath\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException("${SubscriptionSourceView::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key yields ONBOARDING, the same default the constructor uses.
                __premiumPath = SubscriptionSourceView.ONBOARDING
            }
            return OnboardingV2PremiumFragmentArgs(__premiumPath)
        }
    }
}
