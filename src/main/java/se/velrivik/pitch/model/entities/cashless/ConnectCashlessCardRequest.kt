package se.velrivik.pitch.model.entities.cashless

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries the name and number of the card to connect. Neither may be null.
 */
data class ConnectCashlessCardRequest constructor(
  @b_2("name") val name: String,
  @b_2("number") val number: String
)
