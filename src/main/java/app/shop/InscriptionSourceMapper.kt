/*
 * Picks the LiveData that supplies the inscription name for an inscription option. SELF_INPUT or
 * no option gives the typed-in name. PLAYER_SELECTION gives the selected player's name, mapped
 * through PlayerNameMapper.instance.
 */
package app.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import se.velrivik.pitch.model.entities.shop.InscriptionOption

class InscriptionSourceMapper(val viewModel: StickerShopViewModel) : Function1<InscriptionOption?, LiveData<String>> {
    override fun invoke(p1: InscriptionOption?): LiveData<String> {
        return when (p1) {
            null, InscriptionOption.SELF_INPUT -> viewModel.stickerFormatter.inscriptionName
            InscriptionOption.PLAYER_SELECTION -> viewModel.stickerFormatter.selectedPlayerLiveData.map(PlayerNameMapper.instance)
        }
    }
}
