/*
 * Adds the chosen sticker to the view model's selected stickers. It copies the current set, or
 * starts from an empty one when the value is null, then posts the new set.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.model.entities.response.shop.StickerInfo

class StickerSelectionAction(private val fragment: ShopItemDetailsFragment) : (StickerInfo) -> Unit {
    override fun invoke(item: StickerInfo) {
        val viewModel = fragment.viewModel
        val liveData = viewModel.selectedStickers
        val currentSet = liveData.value?.toMutableSet() ?: mutableSetOf()
        // Adding a sticker already in the set leaves the set unchanged, but a new set is still
        // posted.
        currentSet.add(item)
        liveData.postValue(currentSet)
    }
}
