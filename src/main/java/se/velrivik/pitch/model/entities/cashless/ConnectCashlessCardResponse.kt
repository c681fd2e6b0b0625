package se.velrivik.pitch.model.entities.cashless

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the card number comes back, as the number of CashlessEntryCardResponse.
 */
data class ConnectCashlessCardResponse(
  @b_2("number") override val number: String
) : CashlessEntryCardResponse
