/*
 * Returns the country with id 1, otherwise the first one; an empty list makes first() throw
 * NoSuchElementException.
 */
package app.address

import se.velrivik.pitch.model.entities.response.shop.Address

object DefaultCountrySelector : (List<Address.Country>) -> Address.Country {

    override fun invoke(countries: List<Address.Country>): Address.Country {
        return countries.find { it.id == 1 } ?: countries.first()
    }
}
