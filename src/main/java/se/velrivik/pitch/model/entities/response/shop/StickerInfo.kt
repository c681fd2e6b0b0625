package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A sticker the shop offers to customise a product with; the add-to-cart sheet gets the chosen ones as a Parcelable array. */
@Parcelize
data class StickerInfo(
    val imageUrl: String?,
    val title: String?,
    val price: Float,
) : Parcelable
