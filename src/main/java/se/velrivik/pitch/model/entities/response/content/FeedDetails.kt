package se.velrivik.pitch.model.entities.response.content

import com.google.gson.annotations.SerializedName

/** The paid details of a feed item: its media once the user may watch it. */
data class FeedDetails(@SerializedName("media_info") val mediaInfo: MediaInfo? = null) {

    /** Where the item plays: its stream address and the external player's entry code. */
    data class MediaInfo(
        @SerializedName("playlist_url") val playlistUrl: String? = null,
        @SerializedName("external_player_code") val externalPlayerCode: String? = null
    )
}
