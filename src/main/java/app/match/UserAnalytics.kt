package app.match

import analytics4.UserProperty
import app.analytics.SimpleUserProperty
import se.velrivik.pitch.model.entities.Gender

/** The user's gender as the analytics' "Gender" user property ("male", "female" or "other"). */
fun Gender.toAnalyticsGender(): UserProperty = SimpleUserProperty("Gender", true, toString())

/** "m" or "f", as advanced matching takes a gender; null for any other. */
fun Gender.toSingleLetterFormat(): String? = when (this) {
    Gender.MALE -> "m"
    Gender.FEMALE -> "f"
    Gender.OTHER -> null
}
