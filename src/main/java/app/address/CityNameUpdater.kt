/*
 * Posts the new city's name to the edit view model's cityName, or null when no city is given; the
 * old city is ignored.
 */
package app.address

import se.velrivik.pitch.model.entities.response.shop.Address

class CityNameUpdater(
    val viewModel: AddressEditViewModel
) : (Address.City?, Address.City?) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") old: Address.City?, cityObj: Address.City?) {
        val name = cityObj?.name
        viewModel.cityName.postValue(name)
    }
}
