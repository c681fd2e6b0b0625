package se.velrivik.pitch.model.entities.cashless

import app.support.util.AppUtils
import java.util.Date

class CashlessTransactionDate(val date: Date) {

  // Two dates are equal when they fall on the same day
  override fun equals(other: Any?): Boolean {
    return if (other is CashlessTransactionDate) {
      val day1 = AppUtils.toZonedDateTime(date)
      val day2 = AppUtils.toZonedDateTime(other.date)
      // Time of day is ignored, so 09:00 and 23:59 on one day compare equal.
      day1.epochDay == day2.toEpochDay()
    } else {
      false
    }
  }

  override fun hashCode(): Int {
    return AppUtils.toZonedDateTime(date).hashCode()
  }
}
