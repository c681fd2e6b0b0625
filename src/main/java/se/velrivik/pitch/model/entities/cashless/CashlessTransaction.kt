package se.velrivik.pitch.model.entities.cashless

import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

data class CashlessTransaction(
  @b_2("amount") val amount: Long?,
  @b_2("article") val article: String,
  @b_2("price") val price: String?,
  @b_2("timestamp") val timeStamp: Date,
  @b_2("total") val total: String,
  @b_2("type") val type: String
) {
  /**
   * Details appear only when both amount and price are present.
   */
  val hasDetails: Boolean get() = amount != null && price != null
}
