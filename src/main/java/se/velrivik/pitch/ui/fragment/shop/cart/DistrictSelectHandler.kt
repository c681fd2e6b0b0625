/*
 * Sets the tapped district as the form's selected district every time, without clearing any other
 * field.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import se.velrivik.pitch.model.entities.response.shop.Address

class DistrictSelectHandler(val fragment: ShopAddAddressFragment, val district: Address.District): () -> Unit {
    override fun invoke() {
        fragment.viewModel.selectedDistrict.value = district
    }
}
