package cardstyle

import android.view.View

/** Styles a gift card row as it is selected or deselected. */
interface GiftCardStyle {
    fun onSelectionChanged(itemView: View, selected: Boolean)

    /** Whether the cards get extra spacing; null keeps the default. */
    fun getSpacing(): Boolean? = null

    /** Whether the selected card shows a badge; null keeps the default. */
    fun getBadgeRes(): Boolean? = null
}
