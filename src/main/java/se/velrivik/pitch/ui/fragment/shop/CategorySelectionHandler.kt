/*
 * Handles a category tap by writing it to the shop view model's selectedCategory unless its id
 * equals selectedCategoryId: with id 5 selected, tapping 5 does nothing and tapping 7 sets it.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.model.entities.response.shop.ShopCategory

class CategorySelectionHandler(private val fragment: ShopFragment) : Function1<ShopCategory, Unit> {
    override fun invoke(item: ShopCategory) {
        val viewModel = fragment.shopViewModel
        val selectedCategoryId = viewModel.selectedCategoryId.value
        if (selectedCategoryId == null || selectedCategoryId != item.id)
            viewModel.selectedCategory.value = item
    }
}
