package se.velrivik.pitch.model.entities

import android.content.Context
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.Single
import java.util.Locale

/**
 * A country the user can pick: its ISO region id and code ("SE"; the phone screens parse numbers
 * with the code as region, the SIM and network checks compare it lower-cased) and its name in the
 * default locale.
 */
data class Country(val id: String, val code: String, val name: String) {
    /** The international dialling code, e.g. "46" for SE; empty for a region without one. */
    val dialCode: String
        get() = PhoneNumberUtil.getInstance().getCountryCodeForRegion(id).takeIf { it != 0 }?.toString().orEmpty()

    /** The flag emoji: each letter of the region id as its regional indicator symbol. */
    val emojiFlag: String
        get() = id.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")

    companion object {
        /** Every region the platform knows, sorted by name. */
        fun getAll(context: Context): Single<List<Country>> =
            Single.fromCallable { Locale.getISOCountries().map(::fromCountrySettings).sortedBy { it.name } }

        fun fromCountrySettings(regionCode: String): Country =
            Country(regionCode.uppercase(Locale.ROOT), regionCode.uppercase(Locale.ROOT), Locale("", regionCode).displayCountry)
    }
}
