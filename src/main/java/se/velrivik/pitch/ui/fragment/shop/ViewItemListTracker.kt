/*
 * Receives a loaded product list for the shop fragment, clears the fragment's loading state and
 * sends analytics for the selected category. The category is resolved twice from the view model,
 * once for its name and once for its id. A selected id of -1 means the selected category itself,
 * and any other id is looked up in allCategories. When a name is found, it goes into a
 * view_item_list Firebase event along with each product's analytics parameters. When an id is
 * found, it picks which tab event to track.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import app.tabs.AccessoriesTab
import app.tabs.BabyTab
import app.tabs.BoutiqueTab
import app.tabs.ChildTab
import app.tabs.HomeAndOfficeTab
import app.tabs.ManTab
import app.tabs.NikeTab
import app.tabs.PremiumOnlyTab
import app.tabs.WomanTab

class ViewItemListTracker(private val fragment: ShopFragment) : (Any) -> Unit {
    override operator fun invoke(obj: Any) {
        // Unchecked cast: at runtime only the object's being a List is checked, and the elements
        // are treated as ProductInfo when map reads them.
        val items = obj as List<ProductInfo>
        fragment.resetLoadingState()
        val category = fragment.shopViewModel.selectedCategory.value
        val categoryId = fragment.shopViewModel.selectedCategoryId.value
        // Example: selected id -1 gives the selected category's own name. Selected id 12 gives the
        // name of the allCategories entry whose id is 12, or null if there is no such entry or
        // either view model value is unset.
        val displayName = if (category != null && categoryId != null) {
            if (categoryId == -1) {
                category.name
            } else {
                val current = fragment.shopViewModel.allCategories.firstOrNull() {
                    it.id == categoryId
                }
                current?.name
            }
        } else {
            null
        }

        // When no name resolves, the analytics event is skipped entirely.
        if (displayName != null) {
            val analytics = FirebaseAnalytics.getInstance(fragment.requireContext())
            analytics.logEvent("view_item_list", Bundle().apply {
                putString("item_list_name", displayName)
                putParcelableArray(
                    "items",
                    items.map { product ->
                        product.analyticsParams.apply {
                            putString(
                                "item_category",
                                displayName
                            )
                        }
                    }.toTypedArray()
                )
            })
        }

        // Same resolution as the name, but yields an id. With selected id -1 it is the selected
        // category's id; otherwise it is the matching entry's id. A match means the result equals
        // the selected id, so 9245 stays 9245, and no match gives null.
        val dataTags = fragment.shopViewModel.selectedCategory.value.let { category ->
            val selectedCategoryId = fragment.shopViewModel.selectedCategoryId.value
            if (category != null && selectedCategoryId != null) {
                if (selectedCategoryId == -1) {
                    category.id
                } else {
                    val inner = fragment.shopViewModel.allCategories.find { it.id == selectedCategoryId }
                    inner?.id
                }
            } else {
                null
            }
        }

        // Logs the tab event that belongs to the selected category
        if (dataTags != null) {
            // The eight listed ids each track their own tab event; every other resolved id falls
            // through to PremiumOnlyTab.
            when (dataTags) {
                9243 -> {
                    val event = NikeTab
                    // Each branch throws UninitializedPropertyAccessException if this value is
                    // null, so no tab event is tracked in that case.
                    val context = androidx.activity.u.h
                        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    event.track(context)
                }
                9244 -> {
                    val event = ManTab
                    val context = androidx.activity.u.h
                        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    event.track(context)
                }
                9245 -> {
                    val event = WomanTab
                    val context = androidx.activity.u.h
                        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    event.track(context)
                }
                9246 -> {
                    val event = ChildTab
                    val context = androidx.activity.u.h
                        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    event.track(context)
                }
                9247 -> {
                    val event = BabyTab
                    val context = androidx.activity.u.h
                        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    event.track(context)
                }
                9248 -> {
                    val event = HomeAndOfficeTab
                    val context = androidx.activity.u.h
                        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    event.track(context)
                }
                9249 -> {
                    val event = AccessoriesTab
                    val context = androidx.activity.u.h
                        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    event.track(context)
                }
                9251 -> {
                    val event = BoutiqueTab
                    val context = androidx.activity.u.h
                        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    event.track(context)
                }
                else -> {
                    val event = PremiumOnlyTab
                    val context = androidx.activity.u.h
                        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    event.track(context)
                }
            }
        }
    }
}
