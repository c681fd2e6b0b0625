package app.ui.handlers

import se.velrivik.pitch.model.entities.Country

/**
 * Every country name must be non-empty, since first() throws on an empty string.
 */
object CountryGroupingFunction : (List<Country>) -> List<Any?> {
    override fun invoke(countries: List<Country>): List<Any?> {
        // Groups by first letter, keeping the order in which letters first appear
        val grouped = countries.groupBy { "${it.name.first()}" }

        return grouped.flatMapTo(mutableListOf<Any?>()) { (key, value) ->
            (listOf(key) as Collection<*>).plus(value)
        }
    }
}
