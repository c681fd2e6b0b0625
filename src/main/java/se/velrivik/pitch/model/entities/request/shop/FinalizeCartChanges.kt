package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

/** The checkout choices made so far, sent to get the cart's final totals. */
data class FinalizeCartChanges(
    @SerializedName("billing_address_id") val billingAddressId: Int?,
    @SerializedName("delivery_address_id") val deliveryAddressId: Int?,
    @SerializedName("shipping_method_id") val shippingMethodId: Int?,
    @SerializedName("payment_method_id") val paymentMethodId: Int?,
    @SerializedName("credit_card_info") val creditCardInfo: CardInfo?
)
