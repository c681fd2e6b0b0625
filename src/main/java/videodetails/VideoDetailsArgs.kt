/*
 * Reads the video details screen's navigation arguments out of a Bundle into an immutable NavArgs
 * value: a video id and three flags.
 */
package videodetails

import android.os.Bundle
import androidx.navigation.NavArgs

/** The video details screen's arguments, as ActionGlobalToVideoDetails writes them. */
data class VideoDetailsArgs(
    val videoId: Long,
    val isLiveStream: Boolean = false,
    val showKeyboard: Boolean = false,
    val isLive: Boolean = false,
) : NavArgs {
    companion object {
        /** videoId is required; the flags default to false. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoDetailsArgs {
            // The class loader is set before any read, so that values unparcelled from the bundle
            // resolve with this class's loader.
            bundle.classLoader = VideoDetailsArgs::class.java.classLoader
            // A missing videoId fails with IllegalArgumentException instead of quietly reading
            // getLong's 0.
            require(bundle.containsKey("videoId")) { "Required argument \"videoId\" is missing and does not have an android:defaultValue" }
            return VideoDetailsArgs(
                bundle.getLong("videoId"),
                bundle.getBoolean("isLiveStream", false),
                bundle.getBoolean("showKeyboard", false),
                bundle.getBoolean("isLive", false),
            )
        }
    }
}
