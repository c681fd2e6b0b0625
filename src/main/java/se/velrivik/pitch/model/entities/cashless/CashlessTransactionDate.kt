/*
 * Wraps a timestamp so that equality and hashing compare only the calendar day in the device's
 * default time zone.
 */
package se.velrivik.pitch.model.entities.cashless

import java.time.ZoneId
import java.util.Date

class CashlessTransactionDate(val date: Date) {

  // Two dates are equal when they fall on the same day
  override fun equals(other: Any?): Boolean {
    return if (other is CashlessTransactionDate) {
      val day1 = date.toInstant().atZone(ZoneId.systemDefault())
      val day2 = other.date.toInstant().atZone(ZoneId.systemDefault())
      // Comparing epoch days compares whole local days, so 09:00 and 23:59 on the same day are
      // equal.
      day1.toLocalDate().toEpochDay() == day2.toLocalDate().toEpochDay()
    } else {
      false
    }
  }

  override fun hashCode(): Int {
    return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().hashCode()
  }
}
