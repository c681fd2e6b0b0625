package se.velrivik.pitch.model.entities.shop

import androidx.annotation.StringRes
import app.chat.listeners.ClickListener

/**
 * One web-shop category as ShopCategoryBinding shows it: its title, the drawable named by
 * [imageResString] as its icon, the action button's text, and what a tap on the button does.
 */
class WebShopCategory(
    @StringRes val title: Int,
    val imageResString: String?,
    @StringRes val buttonText: Int,
    val getSimpleClick: ClickListener?,
)
