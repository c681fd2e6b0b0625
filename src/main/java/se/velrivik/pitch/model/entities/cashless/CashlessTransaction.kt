/*
 * Cashless transaction as parsed by Gson, with its JSON keys fixed by the annotations.
 */
package se.velrivik.pitch.model.entities.cashless

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CashlessTransaction(
  @SerializedName("amount") val amount: Long?,
  @SerializedName("article") val article: String,
  @SerializedName("price") val price: String?,
  @SerializedName("timestamp") val timeStamp: Date,
  @SerializedName("total") val total: String,
  @SerializedName("type") val type: String
) {
  /**
   * Both a quantity and a unit price are needed; the UI model uses this to decide whether to build
   * its "amount x price" line.
   */
  val hasDetails: Boolean get() = amount != null && price != null
}
