package se.velrivik.pitch.model.entities.collectid

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** An image or video of a collect-ID history event; passed to the image viewer in its arguments. */
@Parcelize
data class CollectIdProductHistoryMediaItem(
    @SerializedName("artifacts") val artifacts: CollectIdArtifact = CollectIdArtifact()
) : Parcelable
