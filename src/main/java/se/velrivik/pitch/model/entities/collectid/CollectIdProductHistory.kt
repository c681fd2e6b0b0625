package se.velrivik.pitch.model.entities.collectid

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One event in a collect-ID product's history. */
data class CollectIdProductHistory(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("author_name") val authorName: String? = null,
    @SerializedName("date") val date: Date? = null,
    @SerializedName("images") val imageList: List<CollectIdProductHistoryMediaItem> = emptyList(),
    @SerializedName("videos") val videoList: List<CollectIdProductHistoryMediaItem> = emptyList()
) {
    /** The event's day, null without a date. */
    val dateFormatted: String?
        get() = date?.let { SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(it) }

    /** The row shows four thumbnails; the counter names the images beyond them. */
    val extraImagesText: String
        get() = "+${imageList.size - 4}"

    fun getImageOrNull(index: Int): CollectIdProductHistoryMediaItem? = imageList.getOrNull(index)
}
