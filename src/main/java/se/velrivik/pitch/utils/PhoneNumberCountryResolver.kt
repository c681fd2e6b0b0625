package se.velrivik.pitch.utils

import android.content.Context
import com.google.i18n.phonenumbers.NumberParseException
import se.velrivik.pitch.model.entities.Country

object PhoneNumberCountryResolver {

    /**
     * Returns a failed value instead of throwing when the number cannot be parsed. On success,
     * pairs the matched country with the digits left after the calling code is removed.
     */
    fun getCountryByPhoneNumber(context: Context, fullNumber: String): bw.u<Pair<Country?, String>> {
        val phoneNumberUtil = com.google.i18n.phonenumbers.a_2.c()
        val phoneNumber = try {
            phoneNumberUtil.p(null, fullNumber)
        } catch (e: NumberParseException) {
            return bw.u.f(e)
        }
        val countryCode = phoneNumber.a
        val regionCode = phoneNumberUtil.i(countryCode)
        // Strips every "+" and every occurrence of the calling-code digits, not just a leading
        // prefix.
        val phone = fullNumber.replace("+", "").replace(countryCode.toString(), "")
        val country = pw.p_2(Country.getAll(context)) { countries -> countries.find { it.id == regionCode } }
        return pw.p_2(country) { found -> Pair(found, phone) }
    }
}
