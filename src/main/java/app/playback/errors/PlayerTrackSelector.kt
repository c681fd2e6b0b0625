package app.playback.errors

import android.content.Context
import android.provider.Settings

object PlayerTrackSelector {
    /** The device's Android id, which the playback tracker reports as its device; "" when none. */
    fun deviceIdFor(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
