/*
 * Returns the first country whose code equals the given code, or null if none match.
 */
package se.velrivik.pitch.utils

import se.velrivik.pitch.model.entities.Country

class CountryFinder(private val code: String) : (List<Country>) -> Country? {
    override operator fun invoke(countries: List<Country>) = countries.firstOrNull { it.code == code }
}
