package se.velrivik.pitch.model.entities

import android.content.Context
import io.reactivex.Single
import java.util.Locale

/**
 * A country the user can pick: its ISO region id ("SE"), the lower-case code that SIM and network
 * report ("se") and its name in the default locale.
 */
data class Country(val id: String, val code: String, val name: String) {
    companion object {
        /** Every region the platform knows, sorted by name. */
        fun getAll(context: Context): Single<List<Country>> =
            Single.fromCallable { Locale.getISOCountries().map(::fromCountrySettings).sortedBy { it.name } }

        fun fromCountrySettings(regionCode: String): Country =
            Country(regionCode.uppercase(Locale.ROOT), regionCode.lowercase(Locale.ROOT), Locale("", regionCode).displayCountry)
    }
}
