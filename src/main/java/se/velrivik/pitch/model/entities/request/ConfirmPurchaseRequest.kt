package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/**
 * A store purchase the backend is asked to confirm (and the row the app keeps in `purchases` until
 * it is confirmed); restore marks one that restores an earlier purchase.
 */
data class ConfirmPurchaseRequest(
    @SerializedName("package_name") val packageName: String?,
    @SerializedName("product_id") val productId: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("restore") val restore: Boolean = false
)
