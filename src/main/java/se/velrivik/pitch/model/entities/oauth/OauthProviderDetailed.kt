package se.velrivik.pitch.model.entities.oauth

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

/**
 * Only id and name are non-null; any of the URLs may be absent.
 */
@Parcelize
data class OauthProviderDetailed(
    @b_2("id") val id: String,
    @b_2("login_url") val loginUrl: String?,
    @b_2("logo_url") val logoUrl: String?,
    @b_2("name") val name: String,
    @b_2("redirect_endpoint") val redirectEndpoint: String?,
) : Parcelable {
    /** The provider's name as the analytics events name it. */
    val fullName: String get() = name
}
