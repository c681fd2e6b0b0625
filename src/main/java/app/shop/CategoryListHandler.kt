/*
 * Success callback for the category request. It puts a premium-only entry in front of the server's
 * categories, turns each into a tab named after the category, and picks a default tab on first
 * load.
 */
package app.shop

import com.ajansnaber.goztepe.R
import java.util.LinkedList
import se.velrivik.pitch.model.entities.response.shop.ShopCategory
import se.velrivik.pitch.utils.TabItem

class CategoryListHandler(val viewModel: ShopViewModel) : (kotlin.collections.List<ShopCategory>) -> Unit {

    override fun invoke(t: kotlin.collections.List<ShopCategory>) {
        viewModel.appContext.let { context ->
            val categories = LinkedList(t)
            // -3 marks the premium-only category
            categories.push(ShopCategory(-3, -3, context.getString(R.string.shop_premium_only_category), null, null, emptyList()))
            viewModel.categories.setAll(categories.map {
                TabItem(it, it.name, null)
            })
            if (viewModel.scrollIndex.value == null) {
                // Only a first load picks a default. For example, tabs [premium, Shirts, NIKE
                // Boots] give index 2. When no name contains NIKE, takeIf yields null and nothing
                // is posted.
                viewModel.categories.indexOfFirst { it.value.name.contains("NIKE") }.takeIf { it != -1 }
                    ?.also { viewModel.scrollIndex.postValue(it) }
            }
            viewModel.isLoading.postValue(false)
        }
    }
}
