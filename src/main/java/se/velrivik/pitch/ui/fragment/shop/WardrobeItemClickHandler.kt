package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.utils.ObservableList

internal class WardrobeItemClickHandler(
    private val wardrobeFragment: MyWardrobeFragment,
) : Function1<ObservableList, Unit> {
    override fun invoke(item: ObservableList) {
        // sheetViewModel's value is read on every click, not when the handler is built.
        wardrobeFragment.sheetViewModel.value.updateWardrobe(item)
    }

}
