/*
 * For a non-null new value with a category selected, this caches the value under the category id
 * and loads products. A value of -1 loads products by the category's own id instead.
 */
package app.shop

class QuantitySelectionHandler(private val viewModel: ShopViewModel) :
        (Int?, Int?) -> Unit {
    override fun invoke(old: Int?, new: Int?) {
        if (new != null) {
            viewModel.selectedCategory.value?.let { category ->
                viewModel.requestCache[category.id] = new
                if (new == -1) {
                    viewModel.loadProducts(category.id)
                } else {
                    viewModel.loadProducts(new)
                }
            }
        }
    }
}
