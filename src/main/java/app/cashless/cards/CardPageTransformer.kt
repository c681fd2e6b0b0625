package app.cashless.cards

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

/**
 * Lays the cards out as a carousel: each page is pulled towards the shown one, so the neighbouring
 * cards peek in by pageOffset at the sides with pageMargin between the cards.
 */
class CardPageTransformer(private val pageOffset: Int, private val pageMargin: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val offset = position * -(2 * pageOffset + pageMargin)
        page.translationX = if (ViewCompat.getLayoutDirection(page) == ViewCompat.LAYOUT_DIRECTION_RTL) -offset else offset
    }
}
