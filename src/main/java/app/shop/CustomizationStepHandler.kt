/*
 * Decides which customization step follows a change of the inscription step value. Once the state
 * is SIZE_QUANTITY or STICKER, it ignores further values. APPROVED leads to STICKER unless the
 * sticker list is empty, and every other value leads to INSCRIPTION.
 */
package app.shop

import androidx.lifecycle.MediatorLiveData
import se.velrivik.pitch.model.entities.shop.CustomizationStep

class CustomizationStepHandler(val state: MediatorLiveData<CustomizationType>, val viewModel: ProductCustomizeViewModel) : Function1<CustomizationStep?, Unit> {
    override fun invoke(p1: CustomizationStep?) {
        if (state.value == CustomizationType.SIZE_QUANTITY || state.value == CustomizationType.STICKER) return
        if (p1 == CustomizationStep.APPROVED) {
            // The test is true when the list is non-empty and also when stickers has no value yet,
            // so a null list still goes to STICKER.
            if (viewModel.stickers.value?.isEmpty() != true) {
                state.postValue(CustomizationType.STICKER)
            } else state.postValue(CustomizationType.INSCRIPTION)
        } else state.postValue(CustomizationType.INSCRIPTION)
    }
}
