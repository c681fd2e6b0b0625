/*
 * Turns a navigation Bundle into Starting11FragmentArgs. Both matchId and apiVariant are required,
 * and an IllegalArgumentException is thrown when either key is absent or apiVariant holds null.
 */
package app.starting11

import android.os.Bundle
import androidx.navigation.NavArgs

data class Starting11FragmentArgs(

    val matchId: Long,

    val apiVariant: String

    ) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): Starting11FragmentArgs {

            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = Starting11FragmentArgs::class.java.classLoader

            val matchId : Long

            // containsKey is checked first because getLong returns 0 for a missing key, which
            // could not be told apart from a stored 0.
            if (bundle.containsKey("matchId")) {
                matchId = bundle.getLong("matchId")
            } else throw IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue")

            val apiVariant : String?

            if (bundle.containsKey("apiVariant")) {
                apiVariant = bundle.getString("apiVariant")
                if (apiVariant == null) {
                    throw IllegalArgumentException("Argument \"apiVariant\" is marked as non-null but was passed a null value.")
                }
            } else throw IllegalArgumentException("Required argument \"apiVariant\" is missing and does not have an android:defaultValue")

            return Starting11FragmentArgs(matchId, apiVariant)

        }

    }
}
