package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A sticker that can be put on a product, with its price. */
@Parcelize
data class StickerInfo(
    val id: Long,
    val title: String?,
    val imageUrl: String?,
    val price: Float,
) : Parcelable {
    companion object {
        /** Sample stickers numbered from 1. */
        fun getDummyList(count: Int): List<StickerInfo> =
            (1..count).map { StickerInfo(it.toLong(), "Sticker $it", null, 10f * it) }
    }
}
