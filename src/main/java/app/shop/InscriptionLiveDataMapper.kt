/*
 * Chooses which LiveData supplies the inscription name. With PLAYER_SELECTION, it maps the cart's
 * selected player through PlayerFullNameMapper. With SELF_INPUT or a null option, it returns the
 * cart's inscriptionName directly.
 */
package app.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import se.velrivik.pitch.model.entities.shop.InscriptionOption

internal class InscriptionLiveDataMapper(private val viewModel: ShopViewModel) :
        (InscriptionOption?) -> LiveData<String?>? {
    override fun invoke(option: InscriptionOption?): LiveData<String?>? {
        return when (option) {
            InscriptionOption.PLAYER_SELECTION -> viewModel.cartRepository.selectedPlayerLiveData.map(
                    PlayerFullNameMapper()
            )
            InscriptionOption.SELF_INPUT,
            null -> viewModel.cartRepository.inscriptionName
        }
    }
}
