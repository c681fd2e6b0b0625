package se.velrivik.pitch.model.entities.series

import com.google.gson.annotations.SerializedName

/** A series in the list of series. */
data class SeriesResponse(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("title") val title: String? = null
)
