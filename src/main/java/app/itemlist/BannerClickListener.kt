/*
 * A click listener that casts its item to ItemListBanner and passes the clicked view and that
 * banner to a callback; the cast throws if the item is not a banner.
 */
package app.itemlist

import android.view.View

class BannerClickListener(
    private val listener: (View, ItemListBanner) -> Unit,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener(view, item as ItemListBanner)
    }
}
