/*
 * Parcelable holder for a single shopRequired flag, with its own toString label.
 */
package se.velrivik.pitch.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailVerificationParams(
    val shopRequired: Boolean
) : Parcelable {
    override fun toString(): String = "OnOpenEmailVerificationParams(shopRequired=$shopRequired)"
}
