/*
 * Holds a country's name, dial code, code, and lat and lon values.
 */
package app.config

data class CountrySettings(
    val name: String,
    val dialCode: String,
    val code: String,
    val lat: Double,
    val lon: Double
)
