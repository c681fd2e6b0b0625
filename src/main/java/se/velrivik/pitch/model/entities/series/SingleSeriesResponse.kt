package se.velrivik.pitch.model.entities.series

import com.google.gson.annotations.SerializedName

/** One series with its episodes (data) and the videos they link. */
data class SingleSeriesResponse(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("title") val title: String? = null,
    @SerializedName("data") val data: List<se.velrivik.pitch.model.entities.response.Feed> = emptyList(),
    @SerializedName("videos") val videos: List<se.velrivik.pitch.model.entities.response.Feed> = emptyList()
)
