package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A voucher the club gave the user, with the discount code it carries. */
data class VoucherItem(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("discount_code") val discountCode: String? = null,
    @SerializedName("discount_amount") val discountAmount: String? = null
) : Serializable
