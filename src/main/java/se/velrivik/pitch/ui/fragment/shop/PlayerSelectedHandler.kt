/*
 * Posts the chosen jersey player to the cart repository's live data, so observers receive it on
 * the main thread.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.model.entities.response.JerseyPlayer

class PlayerSelectedHandler(private val shopFragment: ShopFragment) : (JerseyPlayer) -> Unit {
    override fun invoke(player: JerseyPlayer) {
        shopFragment.shopViewModel.cartRepository.selectedPlayerLiveData.postValue(player)
    }
}
