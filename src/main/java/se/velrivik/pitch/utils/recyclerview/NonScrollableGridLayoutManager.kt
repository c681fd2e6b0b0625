package se.velrivik.pitch.utils.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The shop's two-column product grid. It scrolls only while [scrollEnabled] is set: the shop
 * binding sets it once the surrounding scroll view reaches its end, and the shop clears it when
 * the list is back at its top.
 */
class NonScrollableGridLayoutManager(context: Context) : GridLayoutManager(context, 2) {

    var scrollEnabled = false

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}
