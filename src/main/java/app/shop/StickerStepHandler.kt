/*
 * Posts STICKER on every emission; ProductLoadHandler attaches it to stickerStep.
 */
package app.shop

import androidx.lifecycle.MediatorLiveData

class StickerStepHandler(val state: MediatorLiveData<CustomizationType>) : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        state.postValue(CustomizationType.STICKER)
    }
}
