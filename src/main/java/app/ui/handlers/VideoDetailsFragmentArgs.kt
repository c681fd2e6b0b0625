package app.ui.handlers

import android.os.Bundle
import androidx.activity.t_2
import p4.g_2

/**
 * A stored videoId is taken as is, including 0.
 */
data class VideoDetailsFragmentArgs(
    val videoId: Long,
    val isLiveStream: Boolean,
    val showKeyboard: Boolean,
    val isLive: Boolean
) : g_2 {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoDetailsFragmentArgs {
            val __videoId : Long
            if (t_2.f(bundle, "bundle", VideoDetailsFragmentArgs::class.java, "videoId")) {
                __videoId = bundle.getLong("videoId")
            } else {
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
            val __isLive : Boolean
            if (bundle.containsKey("isLive")) {
                __isLive = bundle.getBoolean("isLive")
            } else {
                __isLive = false
            }
            return VideoDetailsFragmentArgs(__videoId, __isLiveStream, __showKeyboard, __isLive)
        }
    }
}
