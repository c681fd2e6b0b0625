/*
 * When the navigation arguments carry a selected order item id other than -1, this finds that
 * item's index among the wardrobe view model's items. If a match exists, it registers a
 * ScrollOnLayoutListener on the item list's view tree observer with that index. It then requests a
 * layout so a layout pass runs and the listener gets called. The argument passed in is ignored.
 */
package se.velrivik.pitch.ui.fragment.shop

import app.databinding.MyWardrobeFragmentBinding
import se.velrivik.pitch.utils.ScrollOnLayoutListener

class ScrollToOrderItemHandler(
    private val fragment: MyWardrobeFragment,
    private val binding: MyWardrobeFragmentBinding
) : (Any) -> Unit {
    override operator fun invoke(obj: Any) {
        if (fragment.navArgs.value.selectedOrderItemId != -1) {
            val position = fragment.wardrobeViewModel.wardrobeItems.indexOfFirst { item ->
                item.orderItemId == fragment.navArgs.value.selectedOrderItemId
            }
            if (position != -1) {
                val listView = binding.itemList
                val viewTreeObserver = listView.viewTreeObserver
                viewTreeObserver.addOnGlobalLayoutListener(
                    ScrollOnLayoutListener(
                        position,
                        viewTreeObserver,
                        listView
                    )
                )
                listView.requestLayout()
            }
        }
    }
}
