package se.velrivik.pitch.model.entities.response.content

import com.google.gson.annotations.SerializedName

/** The paid details of a feed item: its media once the user may watch it. */
data class FeedDetails(@SerializedName("media_info") val mediaInfo: Any? = null)
