package se.velrivik.pitch.utils

import java.util.Locale

/** The country the user chose in the app; until one is chosen, the device's region. */
class CountryPreferences {
    var countryCode: String? = null

    fun getCountrySettings(): String = countryCode ?: Locale.getDefault().country
}

/** The language the user chose in the app; null until one is chosen. */
class LocalePreferences {
    var locale: Locale? = null

    fun getRawLocale(): Locale? = locale
}

val countryPreferences = CountryPreferences()
val localePreferences = LocalePreferences()
