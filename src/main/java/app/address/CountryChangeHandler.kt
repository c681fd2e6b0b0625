/*
 * Copies the new country's name and dictionary setting into the view model. A null country or null
 * useDictionaries gives false. It uses setValue, so it must run on the main thread.
 */
package app.address

import se.velrivik.pitch.model.entities.response.shop.Address

class CountryChangeHandler(
		private val viewModel: AddressEditViewModel
): (Address.Country?, Address.Country?) -> Unit {
	override operator fun invoke(previous: Address.Country?, current: Address.Country?) {
			viewModel.countryName.value = current?.name
			viewModel.isDictionaryEnabled.value = current?.useDictionaries ?: false
		}
}
