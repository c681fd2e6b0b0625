/*
 * Holds a cashless balance whose raw amount string is formatted for display on demand.
 */
package se.velrivik.pitch.model.entities.cashless

import se.velrivik.pitch.utils.AppFlavor

data class CashlessBalance(
  val amount: String,
  val name: String,
  val number: String
) {

  /**
   * Null when no currency formatter is available.
   */
  val displayAmount: String?
    get() {
      // Recomputed on each read; nothing is cached.
      return AppFlavor.currencySettings
        .currencyFormatter
        ?.format(amount)
    }
}
