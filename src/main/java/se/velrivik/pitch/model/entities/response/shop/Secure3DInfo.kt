package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The 3-D Secure page a card purchase opens (handed to the 3-D Secure screen), and the purchase it belongs to. */
@Parcelize
data class Secure3DInfo(
    @SerializedName("number") val number: String? = null,
    @SerializedName("html") val responseHtmlBody: String? = null
) : Parcelable
