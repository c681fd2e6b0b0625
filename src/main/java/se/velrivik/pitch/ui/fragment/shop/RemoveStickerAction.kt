/*
 * Removes one sticker from the view model's selected set by copying the current set, or starting
 * empty when unset, then posting the copy as a new value.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.model.entities.response.shop.StickerInfo

class RemoveStickerAction(private val fragment: ShopItemDetailsFragment) : Function1<@ParameterName(name = "item") StickerInfo,
    Unit> {
  override operator fun invoke(item: StickerInfo) {
    val stickers = fragment.viewModel.selectedStickers
    val set = (stickers.value?.toMutableSet() ?: LinkedHashSet())
    set.remove(item)
    stickers.postValue(set)
  }
}
