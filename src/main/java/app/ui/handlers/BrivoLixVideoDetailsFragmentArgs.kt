/*
 * Reads the video details screen's navigation arguments back out of a Bundle: videoId is required,
 * and the three flags fall back to false when their keys are absent.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrivoLixVideoDetailsFragmentArgs(
    val videoId: Long,
    val isLiveStream: Boolean = false, val showKeyboard: Boolean = false, val isBrivoLixLive: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrivoLixVideoDetailsFragmentArgs {
            bundle.setClassLoader(BrivoLixVideoDetailsFragmentArgs::class.java.classLoader)
            val __videoId : Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // could not be told apart from a real id of 0.
            if (bundle.containsKey("videoId")) {
                __videoId = bundle.getLong("videoId")
            } else {
                // A missing videoId fails with IllegalArgumentException instead of taking a
                // default, since it has no fallback value.
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            val __isLiveStream : Boolean
            if (bundle.containsKey("isLiveStream")) {
                __isLiveStream = bundle.getBoolean("isLiveStream")
            } else {
                __isLiveStream = false
            }
            val __showKeyboard : Boolean
            if (bundle.containsKey("showKeyboard")) {
                __showKeyboard = bundle.getBoolean("showKeyboard")
            } else {
                __showKeyboard = false
            }
            val __isBrivoLixLive : Boolean
            if (bundle.containsKey("isBrivoLixLive")) {
                __isBrivoLixLive = bundle.getBoolean("isBrivoLixLive")
            } else {
                __isBrivoLixLive = false
            }
            // Example: a bundle holding only videoId 7 yields videoId 7 with isLiveStream,
            // showKeyboard and isBrivoLixLive all false.
            return BrivoLixVideoDetailsFragmentArgs(
                videoId = __videoId,
                isLiveStream = __isLiveStream,
                showKeyboard = __showKeyboard,
                isBrivoLixLive = __isBrivoLixLive
            )
        }
    }
}
