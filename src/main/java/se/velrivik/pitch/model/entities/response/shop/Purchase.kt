package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A shop purchase that 3-D Secure confirmed: its order number (finalised by the cart), the success text and the 3-D Secure URL. */
@Parcelize
data class Purchase(
    val number: String,
    val successText: String?,
    val url3ds: String?,
) : Parcelable
