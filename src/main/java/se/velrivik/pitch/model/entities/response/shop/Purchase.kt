package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A paid shop order as the 3-D Secure result reports it: its number, the text to show, and the 3-D Secure page. */
@Parcelize
data class Purchase(
    val number: String,
    val successText: String,
    val url3ds: String?,
) : Parcelable
