package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** A feed tag the backend defines; the default one (no id) shows everything. */
data class DynamicTag(
    @SerializedName("id") val tagId: Long? = null,
    @SerializedName("name") val tagName: String
) {
    companion object {
        @JvmField
        val defaultDynamicTag = DynamicTag(null, "")
    }
}
