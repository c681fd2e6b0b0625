/*
 * Holds the navigation arguments for a social screen, each with a default value, and rebuilds them
 * from a Bundle. fromBundle reads each key only when the Bundle contains it, otherwise falling
 * back to -1, false or UNANSWERED, and it rejects a pageType key whose value is null.
 */
package se.velrivik.pitch.ui.fragment.social

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SocialFragmentArgs(
    val pollId: Long = -1,
    val quizId: Long = -1,
    val toDiscuss: Boolean = false,
    val pageType: SocialPagerFragment.SocialPageType = SocialPagerFragment.SocialPageType.UNANSWERED
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SocialFragmentArgs {
            // Sets the class loader so the enum value stored under pageType can be deserialized.
            bundle.classLoader = SocialFragmentArgs::class.java.classLoader
            val __pollId : Long
            if (bundle.containsKey("pollId")) {
                __pollId = bundle.getLong("pollId")
            } else {
                __pollId = -1L
            }
            val __quizId : Long
            if (bundle.containsKey("quizId")) {
                __quizId = bundle.getLong("quizId")
            } else {
                __quizId = -1L
            }
            val __toDiscuss : Boolean
            if (bundle.containsKey("toDiscuss")) {
                __toDiscuss = bundle.getBoolean("toDiscuss")
            } else {
                __toDiscuss = false
            }
            val __pageType : SocialPagerFragment.SocialPageType?
            if (bundle.containsKey("pageType")) {
                // Every Kotlin enum is Serializable, so for SocialPageType this check passes and
                // the UnsupportedOperationException is not thrown.
                if (Parcelable::class.java.isAssignableFrom(SocialPagerFragment.SocialPageType::class.java) ||
                    Serializable::class.java.isAssignableFrom(SocialPagerFragment.SocialPageType::class.java)) {
                    __pageType = bundle.get("pageType") as SocialPagerFragment.SocialPageType?
                } else {
                    throw UnsupportedOperationException(SocialPagerFragment.SocialPageType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A pageType key that is present but holds null is an error, while a missing key
                // gets the default.
                if (__pageType == null) {
                    throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __pageType = SocialPagerFragment.SocialPageType.UNANSWERED
            }
            // For example, a Bundle holding only quizId=7 yields pollId -1, quizId 7, toDiscuss
            // false and pageType UNANSWERED.
            return SocialFragmentArgs(__pollId, __quizId, __toDiscuss, __pageType)
        }
    }
}
