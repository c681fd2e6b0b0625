/*
 * Skips the sticker step: when the sticker list arrives empty while the state is STICKER, it moves
 * the customization state on to INSCRIPTION.
 */
package app.shop

import androidx.lifecycle.MediatorLiveData
import se.velrivik.pitch.model.entities.response.shop.StickerInfo

class EmptyStickerListHandler(val state: MediatorLiveData<CustomizationType>) : Function1<List<StickerInfo>, Unit> {
    override fun invoke(p1: List<StickerInfo>) {
        if (p1.isEmpty() && state.value == CustomizationType.STICKER) {
            state.postValue(CustomizationType.INSCRIPTION)
        }
    }
}
