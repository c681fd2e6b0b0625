/*
 * Parses an international phone number and resolves it to the Country whose id equals the number's
 * region code. The result is paired with the digits left after the calling code.
 */
package se.velrivik.pitch.utils

import android.content.Context
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.Single
import se.velrivik.pitch.model.entities.Country

object PhoneNumberCountryResolver {

    fun getCountryByPhoneNumber(context: Context, fullNumber: String): Single<Pair<Country, String>> {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        val phoneNumber = try {
            // A null default region means the number must start with + and a calling code; a parse
            // failure is returned as a failed Single.
            phoneNumberUtil.parse(fullNumber, null)
        } catch (e: NumberParseException) {
            return Single.error(e)
        }
        val countryCode = phoneNumber.countryCode
        val regionCode = phoneNumberUtil.getRegionCodeForCountryCode(countryCode)
        // Strips every "+" and the calling-code digits only where they form the leading
        // prefix.
        val phone = fullNumber.replace("+", "").removePrefix(countryCode.toString())
        // If no country has that region id, first throws inside the map, so the Single fails.
        val country = Country.getAll(context).map { countries -> countries.first { it.id == regionCode } }
        return country.map { found -> Pair(found, phone) }
    }
}
