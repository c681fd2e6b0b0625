package se.velrivik.pitch.model.entities.response.collectid

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A product that carries a collect-ID tag: its model, description and media (each in its image sizes). */
@Parcelize
data class CollectIdProduct(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("model") val model: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("media") val media: List<CollectIdMedia> = emptyList()
) : java.io.Serializable, Parcelable

/** One picture of a collect-ID product. */
@Parcelize
data class CollectIdMedia(
    @SerializedName("artifacts") val artifacts: CollectIdArtifacts = CollectIdArtifacts()
) : java.io.Serializable, Parcelable

/** A picture's URLs by size. */
@Parcelize
data class CollectIdArtifacts(
    @SerializedName("small") val small: String? = null,
    @SerializedName("large") val large: String? = null,
    @SerializedName("thumb") val thumb: String? = null
) : java.io.Serializable, Parcelable
