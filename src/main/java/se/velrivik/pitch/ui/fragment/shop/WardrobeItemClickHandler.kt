/*
 * Receives an observable list of wardrobe items and forwards the whole list to updateWardrobe on
 * the wardrobe fragment's sheetViewModel, without filtering it first.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.model.entities.response.shop.WardrobeItem
import se.velrivik.pitch.utils.ObservableList

internal class WardrobeItemClickHandler(
    private val wardrobeFragment: MyWardrobeFragment,
) : Function1<ObservableList<WardrobeItem>, Unit> {
    override fun invoke(item: ObservableList<WardrobeItem>) {
        wardrobeFragment.sheetViewModel.updateWardrobe(item)
    }

}
