package app.match

import analytics.userproperties.UserGender
import se.velrivik.pitch.model.entities.Gender

/** The user's gender as the analytics' gender user property ("male", "female" or "other"). */
fun Gender.toAnalyticsGender(): UserGender = UserGender.valueOf(name)

/** "m" or "f", as advanced matching takes a gender; null for any other. */
fun Gender.toSingleLetterFormat(): String? = when (this) {
    Gender.MALE -> "m"
    Gender.FEMALE -> "f"
    Gender.OTHER -> null
}
