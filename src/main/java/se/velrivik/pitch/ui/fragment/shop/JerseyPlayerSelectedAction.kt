/*
 * Casts the incoming value to a nullable JerseyPlayer and posts it, null included, as the selected
 * player. A non-player value throws ClassCastException.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.model.entities.response.JerseyPlayer

class JerseyPlayerSelectedAction(private val fragment: ShopItemDetailsFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val player = p1 as JerseyPlayer?
        fragment.viewModel.stickerFormatter.selectedPlayerLiveData.postValue(player)
    }
}
