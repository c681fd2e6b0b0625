/*
 * Reads the video screen's navigation arguments from a Bundle. videoId is required, while
 * isLiveStream, showKeyboard and isLive are optional and each defaults to false.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoDetailsFragmentArgs(
    val videoId: Long,
    val isLiveStream: Boolean,
    val showKeyboard: Boolean,
    val isLive: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoDetailsFragmentArgs {
            val __videoId : Long
            // The class loader is set before the first lookup. A missing "videoId" throws
            // IllegalArgumentException instead of falling back to 0.
            if (bundle.apply { classLoader = VideoDetailsFragmentArgs::class.java.classLoader }.containsKey("videoId")) {
                __videoId = bundle.getLong("videoId")
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            val __isLiveStream : Boolean
            // Each flag checks containsKey first, so a missing key and an explicit false both give
            // false.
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
            val __isLive : Boolean
            if (bundle.containsKey("isLive")) {
                __isLive = bundle.getBoolean("isLive")
            } else {
                __isLive = false
            }
            // The arguments are passed in constructor order, with isLiveStream before
            // showKeyboard; swapping these two would compile and still mix up the flags.
            return VideoDetailsFragmentArgs(__videoId, __isLiveStream, __showKeyboard, __isLive)
        }
    }
}
