/*
 * Posts the selected district's name to districtName. Clearing the selection posts null, not the
 * initial empty string.
 */
package app.address

import se.velrivik.pitch.model.entities.response.shop.Address

class DistrictChangeHandler(
		private val viewModel: AddressEditViewModel
): (Address.District?, Address.District?) -> Unit {
	override operator fun invoke(previous: Address.District?, current: Address.District?) {
		viewModel.districtName.postValue(current?.name)
	}
}
