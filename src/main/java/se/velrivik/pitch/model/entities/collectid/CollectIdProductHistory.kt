package se.velrivik.pitch.model.entities.collectid

import com.google.gson.annotations.SerializedName

/** One event in a collect-ID product's history. */
data class CollectIdProductHistory(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("author_name") val authorName: String? = null,
    @SerializedName("images") val imageList: List<String> = emptyList(),
    @SerializedName("videos") val videoList: List<String> = emptyList()
)
