/*
 * Cashless card that can be passed between Android components as a Parcelable.
 */
package se.velrivik.pitch.model.entities.cashless

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CashlessCard(
  val id: Long,
  val name: String,
  val number: String
) : Parcelable {

  companion object {

    /**
     * Returns a new instance on each call.
     */
    fun empty(): CashlessCard {
      return CashlessCard(0, "", "")
    }
  }
}
