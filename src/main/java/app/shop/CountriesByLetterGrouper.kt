package app.shop

import sections.sortKey
import se.velrivik.pitch.model.entities.response.shop.Address

/**
 * Groups the countries by their first letter, each group led by its letter's section entry
 */
object CountriesByLetterGrouper : (List<Address.Country>) -> List<Any> {
    /**
     * Groups keep the countries' first-appearance order and are not sorted. Letters are
     * case-sensitive, and a country with an empty name throws.
     */
    override fun invoke(countries: List<Address.Country>): List<Any> {
        return countries
                .groupBy { country ->
                    country.name.first().toString()
                }
                .flatMap { (letter, countryNames) ->
                    letter.sortKey() + countryNames
                }
    }
}
