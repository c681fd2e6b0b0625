package se.velrivik.pitch.model.entities.collectid

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The URLs of one media item at its sizes. */
@Parcelize
data class CollectIdArtifact(
    @SerializedName("original") val original: String? = null,
    @SerializedName("small") val small: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null
) : Parcelable
