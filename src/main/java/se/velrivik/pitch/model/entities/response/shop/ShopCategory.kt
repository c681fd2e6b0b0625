package se.velrivik.pitch.model.entities.response.shop

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A shop category, with its sub-categories. */
data class ShopCategory(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("parent_id") val parentId: Int? = null,
    @SerializedName("name") val name: String = "",
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("children") val children: List<ShopCategory>? = null
) : Serializable
