/*
 * Holds the isOnboardingRequired navigation argument; fromBundle sets the Bundle's class loader,
 * then reads the flag, or false when the key is absent.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileFragmentArgs(
    val isOnboardingRequired: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            // A stored false and a missing key give the same result.
            val __isOnboardingRequired: Boolean = if (bundle.containsKey("isOnboardingRequired")) {
                bundle.getBoolean("isOnboardingRequired")
            } else {
                false
            }
            return ProfileFragmentArgs(
                __isOnboardingRequired
            )
        }
    }
}
