/*
 * Holds a shop address, which Gson fills from the backend and which is Parcelable so it can pass
 * between screens, plus the country, city and district entries nested inside it. The address keeps
 * both the ids and the names of its city and district. Its summary joins the names present, in the
 * order district, city, country. For example, with districtName null, cityName "C" and countryName
 * "T" it gives "C, T". With all three missing or blank it gives an empty string. Each nested entry
 * points to its parent by id.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A shop delivery or billing address. With useDictionaries the city and district were picked from
 * the backend's lists (their ids are set); without, they are free text.
 */
@Parcelize
data class Address(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("mobile_phone") val mobilePhone: String? = null,
    @SerializedName("country_id") val countryId: Int = 0,
    @SerializedName("country_name") val countryName: String? = null,
    @SerializedName("city_id") val cityId: Int? = null,
    @SerializedName("city_name") val cityName: String? = null,
    @SerializedName("district_id") val districtId: Int? = null,
    @SerializedName("district_name") val districtName: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("zip_code") val zipCode: String? = null,
    @SerializedName("use_dictionaries") val useDictionaries: Boolean? = null
) : Parcelable {

    /** "District, City, Country", leaving out the parts that are missing. */
    val districtCityCountryInfo: String
        get() = listOfNotNull(districtName, cityName, countryName).filter { it.isNotBlank() }.joinToString(", ")

    /**
     * A selectable country; its useDictionaries is false when the backend leaves the field out,
     * while the address's own flag stays null.
     */
    @Parcelize
    data class Country(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = "",
        @SerializedName("use_dictionaries") val useDictionaries: Boolean = false
    ) : Parcelable

    /**
     * A city entry tied to its country by countryId, which is 0 when the field is absent.
     */
    @Parcelize
    data class City(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = "",
        @SerializedName("country_id") val countryId: Int = 0,
        @SerializedName("country_name") val countryName: String? = null
    ) : Parcelable

    /**
     * A district entry that names both its city and its country by id and name.
     */
    @Parcelize
    data class District(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = "",
        @SerializedName("city_id") val cityId: Int = 0,
        @SerializedName("city_name") val cityName: String? = null,
        @SerializedName("country_id") val countryId: Int = 0,
        @SerializedName("country_name") val countryName: String? = null
    ) : Parcelable
}
