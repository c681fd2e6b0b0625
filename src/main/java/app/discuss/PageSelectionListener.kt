/*
 * Turns a page selection into a sort order. The page index picks an entry from
 * DiscussPageFragment.orders, and that entry's Order is set on the paged fragment's view model;
 * scroll callbacks do nothing.
 */
package app.discuss

import androidx.viewpager.widget.ViewPager
import se.velrivik.pitch.ui.fragment.discuss.PagedDiscussFragment

internal class PageSelectionListener(
    private val fragment: PagedDiscussFragment
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) = Unit

    override fun onPageSelected(position: Int) {
        val discussFragment = fragment.viewModel
        val order = DiscussPageFragment.orders[position].order
        discussFragment.setOrder(order)
    }
}
