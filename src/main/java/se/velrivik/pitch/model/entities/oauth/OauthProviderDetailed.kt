/*
 * Holds one OAuth sign-in provider read from JSON by its Gson field names; only id and name are
 * declared non-null, and it travels in a Bundle as a Parcelable.
 */
package se.velrivik.pitch.model.entities.oauth

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OauthProviderDetailed(
    @SerializedName("id") val id: String,
    @SerializedName("login_url") val loginUrl: String?,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("name") val name: String,
    @SerializedName("redirect_endpoint") val redirectEndpoint: String?,
) : Parcelable {
    /** The provider's name as the analytics events name it. */
    val fullName: String get() = name
}
