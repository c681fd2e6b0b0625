/*
 * Turns a birth date into two properties, the formatted date as Birthdate and the matching
 * AgeGroup, configured with saveAsUserProperty true and maxDaysAsUserProperty 7.
 */
package app.onboarding2

import analytics4.Analytics
import analytics4.Integration
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource
import app.analytics.UserPropertyParam
import analytics.userproperties.AgeGroup
import analytics.userproperties.AgeGroupComparator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.LocalDate
import org.joda.time.Years
import org.joda.time.chrono.ISOChronology

class BirthdayEvent(val birthday: Date) : AbstractUserPropertySource("Birthday") {

  override fun createConfiguration(): Integration.BasicConfiguration =
    Integration.BasicConfiguration(saveAsUserProperty = true, maxDaysAsUserProperty = 7)

  override fun collectEvents(analytics: Analytics): List<UserProperty> {
    val param =
      UserPropertyParam(
        "Birthdate",
        false,
        dateFormat.format(birthday),
        UserProperty.FullConfiguration(useFacebook = false),
      )
    // Counts whole years up to today's local date, so someone one day short of their 24th birthday
    // counts as 23.
    val age =
      Years.yearsBetween(LocalDate(birthday.time, ISOChronology.getInstance()), LocalDate()).years
    // Groups are tried in AgeGroupComparator order and the first whose maxAge is at least the age
    // wins; an age above every maxAge falls to the last group in that order.
    return listOf(
      param,
      AgeGroup.values().toList().sortedWith(AgeGroupComparator()).firstOrNull { age <= it.maxAge }
        ?: AgeGroup.values().toList().sortedWith(AgeGroupComparator()).last(),
    )
  }

  private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
}
