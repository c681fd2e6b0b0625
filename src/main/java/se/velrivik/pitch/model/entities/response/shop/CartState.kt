package se.velrivik.pitch.model.entities.response.shop

import com.google.gson.annotations.SerializedName

/** The cart with its totals. */
data class CartState(
    @SerializedName("products") val products: List<CartProduct> = emptyList(),
    @SerializedName("coupon_code") val couponCode: String? = null,
    @SerializedName("coupon_discount_total") val couponDiscountTotal: Float = 0f,
    @SerializedName("premium_discount_total") val premiumDiscountTotal: Float = 0f,
    @SerializedName("expected_premium_price") val expectedPremiumPrice: Float = 0f,
    @SerializedName("shipping_total") val shippingTotal: Float = 0f,
    @SerializedName("subtotal_with_discount") val subtotalWithDiscount: Float = 0f,
    @SerializedName("net_total") val netTotal: Float = 0f,
    @SerializedName("total") val total: Float = 0f,
    @SerializedName("is_outlet") val isOutlet: Boolean = false,
    @SerializedName("with_premium_code") val withPremiumCode: Boolean = false
)
