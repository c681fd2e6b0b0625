/*
 * Holds a user's voucher as Gson reads it and turns it into the app's VoucherItem.
 */
package se.velrivik.pitch.model.entities.vouchers

import com.google.gson.annotations.SerializedName

/** A voucher of the user. */
data class VoucherResponse(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("discount_code") val discountCode: String? = null,
    @SerializedName("discount_amount") val discountAmount: String? = null
) {
    /**
     * The arguments go by position: id, title, description, discount code, then amount.
     */
    fun toVoucherItem() = se.velrivik.pitch.model.entities.response.VoucherItem(id, title, description, discountCode, discountAmount)
}
