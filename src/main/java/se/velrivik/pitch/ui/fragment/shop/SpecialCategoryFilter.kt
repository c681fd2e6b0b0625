/*
 * Matches tab items whose ShopCategory id equals -3; any argument that is not a TabItem makes the
 * cast throw.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.model.entities.response.shop.ShopCategory
import se.velrivik.pitch.utils.TabItem

class SpecialCategoryFilter : Function1<Any, Boolean> {
    override operator fun invoke(item: Any): Boolean {
        return ((item as TabItem<ShopCategory>).value.id == -3)
    }
}
