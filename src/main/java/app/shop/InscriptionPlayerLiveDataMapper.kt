package app.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import se.velrivik.pitch.model.entities.shop.InscriptionOption

/**
 * @see [app.shop.InscriptionLiveDataMapper]
 */
internal class InscriptionPlayerLiveDataMapper(private val viewModel: ShopViewModel)
    : (InscriptionOption?) -> LiveData<Int?>? {
    /**
     * Same choice as the name mapper, for the jersey number: a null option falls back to the
     * typed-in number.
     */
    override fun invoke(option: InscriptionOption?): LiveData<Int?>? {
        return when (option) {
            // Only the player-selection option maps the selected player's number.
            InscriptionOption.PLAYER_SELECTION -> viewModel.cartRepository.selectedPlayer().map(
                    JerseyPlayerNumberMapper
            )

            InscriptionOption.SELF_INPUT,
            null -> viewModel.cartRepository.inscriptionNumber
        }
    }
}
