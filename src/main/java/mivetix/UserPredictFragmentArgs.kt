/*
 * Navigation arguments for the user prediction screen, a user id and a match id, rebuilt from a
 * Bundle. fromBundle throws IllegalArgumentException when either key is absent.
 */
package mivetix

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserPredictFragmentArgs(
        val userId: String,
        val matchId: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserPredictFragmentArgs {
            bundle.setClassLoader(UserPredictFragmentArgs::class.java.classLoader)
            val __userId : String?
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId")
                // userId is declared non-null, so a key that is present but holds null is rejected
                // too, unlike the nullable logo URLs in the score arguments.
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __matchId : Long
            if (bundle.containsKey("matchId")) {
                // Read only after the key is confirmed, so an absent match id fails rather than
                // defaulting to 0.
                __matchId = bundle.getLong("matchId")
            } else {
                throw IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue")
            }
            return UserPredictFragmentArgs(__userId, __matchId)
        }
    }
}
