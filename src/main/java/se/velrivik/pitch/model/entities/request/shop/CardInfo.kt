package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

/** The card a shop purchase is paid with; the year is its last two digits. */
data class CardInfo(
    @SerializedName("card_number") val cardNumber: String,
    @SerializedName("cvv") val cvv: String?,
    @SerializedName("holder_name") val holderName: String?,
    @SerializedName("expiry_month") val expiryMonth: Int?,
    @SerializedName("expiry_year") val expiryYear: Int?
) {
    /** Every field is given. */
    val isFilled: Boolean
        get() = cardNumber.isNotEmpty() && !cvv.isNullOrEmpty() && !holderName.isNullOrEmpty() &&
            expiryMonth != null && expiryYear != null
}
