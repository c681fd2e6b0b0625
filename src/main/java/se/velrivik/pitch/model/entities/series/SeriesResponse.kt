package se.velrivik.pitch.model.entities.series

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.util.Date

/** A series in the list of series. */
data class SeriesResponse(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("title") val title: String? = null,
    @SerializedName("episodes") val episodes: List<JsonElement>? = null,
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerializedName("uploaded_at") val uploadedAt: Date? = null,
    @SerializedName("is_new") val isNew: Boolean = false
)
