/*
 * Sends a registration request for the given session id, first turning the optional Joda birthday
 * into a java.util.Date on that day in the default time zone.
 */
package app.feed2

import java.util.Date
import java.util.TimeZone
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.request.RegistrationRequest

class RegistrationRequestFactory(
    private val repository: UserSessionRepository,
    private val timestamp: Date?,
    private val username: String?,
    private val age: Int?,
    private val firstName: String?,
    private val lastName: String?,
    private val gender: Gender?,
    private val email: String?,
    private val birthday: org.joda.time.LocalDate?
) : (String) -> Any? {
    override fun invoke(appSessionId: String): Any? {
        val birthdayDate = birthday?.run {
            val dayOfMonth = this.dayOfMonth
            // Date takes years since 1900 and zero-based months, so 1990-05-17 becomes Date(90, 4,
            // 17), at local midnight.
            val year = this.year - 1900
            val month = monthOfYear - 1
            var date = Date(year, month, dayOfMonth)

            var recreated = org.joda.time.LocalDate.fromDateFields(date)
            // Midnight fell on an earlier local day, so step forward hour by hour until the day
            // matches.
            if (recreated.isBefore(this)) {
                while (recreated != this) {
                    date.time = date.time + 3600000L
                    recreated = org.joda.time.LocalDate.fromDateFields(date)
                }
                // Then back off a second at a time into the previous day and return one second,
                // the day's earliest second.
                while (date.date == dayOfMonth) {
                    date.time = date.time - 1000L
                }
                date.time = date.time + 1000L
            } else if (recreated == this) {
                // Same day: move back by the zone's DST savings, which is 0 without DST, and keep
                // that only if the day is unchanged.
                val dstAdjustedTime = date.time - TimeZone.getDefault().dstSavings

                val dstAdjustedDate = Date(dstAdjustedTime)
                if (dstAdjustedDate.date == dayOfMonth) {
                    date = dstAdjustedDate
                }
            }

            date
        }

        // appSessionId fills the seventh slot; the fourth and eighth are always null.
        return repository.api.registerUser(
            RegistrationRequest(
                timestamp,
                username,
                age,
                null,
                firstName,
                lastName,
                appSessionId,
                null,
                gender,
                email,
                birthdayDate
            )
        )
    }
}
