/*
 * Rebuilds a screen's single playlist URL argument from a Bundle and gives it value equality on
 * that string. fromBundle throws IllegalArgumentException when the key is missing or holds null.
 */
package app.collectid

import android.os.Bundle
import androidx.navigation.NavArgs

class CollectIdVideoDetailsArgs(
        val playlistUrl: String
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectIdVideoDetailsArgs {
            bundle.classLoader = CollectIdVideoDetailsArgs::class.java.classLoader
            val __playlistUrl: String?
            if (bundle.containsKey("playlistUrl")) {
                __playlistUrl = bundle.getString("playlistUrl")
            } else {
                throw IllegalArgumentException("Required argument \"playlistUrl\" is missing and does not have an android:defaultValue")
            }
            // getString yields null both for a stored null and for a value of another type, and
            // this check rejects either case.
            if (__playlistUrl == null) {
                throw IllegalArgumentException("Argument \"playlistUrl\" is marked as non-null but was passed a null value.")
            }
            return CollectIdVideoDetailsArgs(__playlistUrl)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CollectIdVideoDetailsArgs

        if (playlistUrl != other.playlistUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing only the URL matches equals, which compares only that field.
        return playlistUrl.hashCode()
    }

    override fun toString(): String {
        return "CollectIdVideoDetailsFragmentArgs(playlistUrl=$playlistUrl)"
    }
}
