package se.velrivik.pitch.model.entities.cashless

import vk.b_2

/**
 * Carries the name and number of the card to connect. Neither may be null.
 */
data class ConnectCashlessCardRequest constructor(
  @b_2("name") val name: String,
  @b_2("number") val number: String
)
