package se.velrivik.pitch.model.entities.response

import se.velrivik.pitch.model.entities.FilterTag
import com.google.gson.annotations.SerializedName
import android.content.Context
import com.ajansnaber.goztepe.R

/**
 * The kind of a feed item. strId is the name the backend uses in paths, queries and JSON, and
 * toString gives it, so Retrofit sends it as it is. tag is the feed filter the type was last shown
 * under.
 */
enum class Type(val strId: String) {
    @SerializedName("all") ALL("all"),
    @SerializedName("articles") ARTICLE("articles"),
    @SerializedName("videos") VIDEO("videos"),
    @SerializedName("topics") TOPIC("topics"),
    @SerializedName("livestreams") LIVESTREAM("livestreams"),
    @SerializedName("horizontal_livestreams") HORIZONTAL_LIVE("horizontal_livestreams"),
    @SerializedName("matches") MATCH("matches"),
    @SerializedName("match_videos") MATCH_VIDEO("match_videos"),
    @SerializedName("stream_amg_videos") STREAM_AMG_VIDEO("stream_amg_videos"),
    @SerializedName("stream_amg_livestreams") STREAM_AMG_LIVE("stream_amg_livestreams"),
    @SerializedName("youtube_videos") YOUTUBE_VIDEO("youtube_videos"),
    @SerializedName("remote_resources") REMOTE_RESOURCE("remote_resources"),
    @SerializedName("premium") PREMIUM("premium"),
    @SerializedName("man_of_the_match") MAN_OF_THE_MATCH("man_of_the_match"),
    @SerializedName("cards") STORY("cards"),
    @SerializedName("score_predictor_revealed") SCORE_PREDICTOR_REVEALED("score_predictor_revealed"),
    @SerializedName("starting11_leaderboards") STARTING_11_LEADERBOARDS("starting11_leaderboards"),
    @SerializedName("polls") POLL("polls"),
    @SerializedName("chats") CHAT("chats");

    var tag: FilterTag? = null

    override fun toString() = strId

    /** The feed filter chip's label: "All" from the resources, else the type as the API names it, capitalised. */
    fun toString(context: Context): String =
        if (this == ALL) context.getString(R.string.all) else strId.replace('_', ' ').replaceFirstChar { it.titlecase() }

    companion object {
        /** The types a premium feed request asks for. */
        @JvmField
        val premiumAvailableTypesSet: Set<Type> =
            setOf(ARTICLE, VIDEO, LIVESTREAM, HORIZONTAL_LIVE, STREAM_AMG_VIDEO, STREAM_AMG_LIVE, YOUTUBE_VIDEO)

        /** The type whose strId or name is the configured filter item; ALL for any other. */
        @JvmStatic
        fun fromFilterItem(item: String?): Type =
            values().firstOrNull { it.strId.equals(item, true) || it.name.equals(item, true) } ?: ALL
    }
}
