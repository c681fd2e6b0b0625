/*
 * Pairs each received country with one fixed code string: the country first, the code second.
 */
package se.velrivik.pitch.utils

import se.velrivik.pitch.model.entities.Country

class CountryPairer(private val code: String) : (Country) -> Pair<Country, String> {
    override operator fun invoke(country: Country) =
        Pair(
            country,
            code
        )
}
