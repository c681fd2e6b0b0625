/*
 * Picks the LiveData that supplies the inscription number for an inscription option. SELF_INPUT or
 * no option gives the typed-in number. PLAYER_SELECTION gives the selected player's number through
 * PlayerNumberMapper, which is null when no player is selected.
 */
package app.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import se.velrivik.pitch.model.entities.shop.InscriptionOption

class InscriptionSourceSwitch(val viewModel: StickerShopViewModel) : Function1<InscriptionOption?, LiveData<String?>> {
    override fun invoke(p1: InscriptionOption?): LiveData<String?> {
        return when (p1) {
            null, InscriptionOption.SELF_INPUT -> viewModel.stickerFormatter.inscriptionNumber
            InscriptionOption.PLAYER_SELECTION -> viewModel.stickerFormatter.selectedPlayerLiveData.map(PlayerNumberMapper)
        }
    }
}
