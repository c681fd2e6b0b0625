/*
 * Ignores both names it receives and posts null to districtQuery each time it runs.
 */
package app.address

class CityChangeHandler(
		private val viewModel: AddressEditViewModel
): (kotlin.String?, kotlin.String?) -> Unit {
	override operator fun invoke(previous: kotlin.String?, currentCityName: kotlin.String?) {
		viewModel.districtQuery.postValue(null)
	}
}
