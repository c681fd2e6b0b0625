/*
 * Joins a country's dial code directly with the given suffix.
 */
package app.login2

import se.velrivik.pitch.model.entities.Country

class DialCodeFormatter(private val suffix: String) : (Country?) -> String {
    override fun invoke(country: Country?) = "${country?.dialCode}$suffix"
}
