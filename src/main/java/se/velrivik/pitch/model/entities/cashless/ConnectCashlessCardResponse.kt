/*
 * Exposes the parsed card number through CashlessEntryCardResponse.
 */
package se.velrivik.pitch.model.entities.cashless

import com.google.gson.annotations.SerializedName

data class ConnectCashlessCardResponse(
  @SerializedName("number") override val number: String
) : CashlessEntryCardResponse
