/*
 * Pairs each country with an empty string as its second element.
 */
package app.login2

import se.velrivik.pitch.model.entities.Country

object CountryPairMapper : (Country) -> Pair<Country, String> {
    override fun invoke(it: Country): Pair<Country, String> = Pair(it, "")
}
