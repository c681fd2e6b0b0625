package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

/** Pays for the cart. */
data class DoShopPurchase(
    @SerializedName("billing_address_id") val billingAddressId: Int,
    @SerializedName("delivery_address_id") val deliveryAddressId: Int,
    @SerializedName("shipping_method_id") val shippingMethodId: Int,
    @SerializedName("payment_method_id") val paymentMethodId: Int,
    @SerializedName("credit_card_info") val creditCardInfo: CardInfo
)
