package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** A new account; the fourth and eighth fields are sent empty by the app. */
data class RegistrationRequest(
    @SerializedName("accepted_terms_at") val acceptedTermsAt: java.util.Date?,
    @SerializedName("username") val username: String?,
    @SerializedName("age") val age: Int?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("app_session_id") val appSessionId: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("gender") val gender: se.velrivik.pitch.model.entities.Gender?,
    @SerializedName("email") val email: String?,
    @SerializedName("birthday") val birthday: java.util.Date?
)
