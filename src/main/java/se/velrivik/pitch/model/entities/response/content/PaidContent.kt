package se.velrivik.pitch.model.entities.response.content

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Content sold on its own: the store product that unlocks it. */
data class PaidContent(@SerializedName("product") val product: ProductId? = null) : Serializable {

    /** The store product's id, or null when none is named. */
    val productId: String?
        get() = product?.id

    data class ProductId(@SerializedName("id") val id: String? = null) : Serializable
}
