package cardstyle

import android.view.View

/** Styles a gift card row as it is selected or deselected. */
interface GiftCardStyle {
    fun onSelectionChanged(itemView: View, selected: Boolean)
}
