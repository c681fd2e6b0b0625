/*
 * Counterpart to the name mapper, this one picks the source for the inscription number. With
 * PLAYER_SELECTION, it maps the cart's selected player through PlayerNumberMapper. With SELF_INPUT
 * or a null option, it returns the cart's inscriptionNumber LiveData unchanged.
 */
package app.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import se.velrivik.pitch.model.entities.shop.InscriptionOption

/**
 * @see [app.shop.InscriptionLiveDataMapper]
 */
internal class InscriptionPlayerLiveDataMapper(private val viewModel: ShopViewModel)
    : (InscriptionOption?) -> LiveData<String?>? {
    override fun invoke(option: InscriptionOption?): LiveData<String?>? {
        return when (option) {
            InscriptionOption.PLAYER_SELECTION -> viewModel.cartRepository.selectedPlayerLiveData.map(
                    PlayerNumberMapper
            )

            InscriptionOption.SELF_INPUT,
            null -> viewModel.cartRepository.inscriptionNumber
        }
    }
}
