/*
 * Gson request body carrying the name and number of the card to connect.
 */
package se.velrivik.pitch.model.entities.cashless

import com.google.gson.annotations.SerializedName

data class ConnectCashlessCardRequest constructor(
  @SerializedName("name") val name: String,
  @SerializedName("number") val number: String
)
