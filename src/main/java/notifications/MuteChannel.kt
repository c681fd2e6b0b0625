package notifications

import com.google.gson.annotations.SerializedName

/** The notification channel a mute applies to. */
enum class MuteChannel {
    @SerializedName("match") MATCH
}
