package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/** A way the shop can deliver an order, and its price. */
@Parcelize
data class ShippingMethod(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Float = 0f,
    @SerializedName("is_default") val isDefault: Boolean = false
) : Serializable, Parcelable
