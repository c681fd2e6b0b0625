package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

/** A shop address the user adds or edits. */
data class UpdateShopAddress(
    @SerializedName("name") val name: String,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("country_id") val countryId: Int,
    @SerializedName("country_name") val countryName: String,
    @SerializedName("city_id") val cityId: Int?,
    @SerializedName("city_name") val cityName: String,
    @SerializedName("district_id") val districtId: Int?,
    @SerializedName("district_name") val districtName: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("postal_code") val postalCode: String
)
