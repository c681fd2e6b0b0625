package app.shop

import sections.sortKey
import se.velrivik.pitch.model.entities.response.shop.Address

/**
 * Groups the cities by their first letter, each group led by its letter's section entry
 */
object CitiesByLetterGrouper : (List<Address.City>) -> List<Any> {
    /**
     * Groups follow each letter's first appearance and are not sorted. Letters are case-sensitive,
     * and an empty name throws. Example: Aarhus, Berlin, Aalborg becomes A: Aarhus, Aalborg, then
     * B: Berlin.
     */
    override fun invoke(cities: List<Address.City>): List<Any> {
        return cities
                .groupBy { city ->
                    city.name.first().toString()
                }
                .flatMap { (letter, cityNames) ->
                    letter.sortKey() + cityNames
                }
    }
}
