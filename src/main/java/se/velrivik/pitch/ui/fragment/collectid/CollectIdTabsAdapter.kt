/*
 * Supplies the pages of a ViewPager2 owned by a CollectIdScannedFragment, building one about or
 * history page per entry of items. The bundles list is read by the same index, so it must hold at
 * least as many entries as items.
 */
package se.velrivik.pitch.ui.fragment.collectid

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.collectid.CollectIdProductHistoryFragment

/**
 * Custom [FragmentStateAdapter] to provide about and history tabs.
 */
class CollectIdTabsAdapter(
    holderFragment: CollectIdScannedFragment,
    private val items: Array<CollectIdScannedFragment.Tab>,
    private val bundles: List<Bundle?>
) : FragmentStateAdapter(holderFragment) {

    /**
     * Picks the fragment class from the tab at this position, then attaches the bundle at that
     * same position as its arguments; a null bundle leaves the page without arguments.
     */
    override fun createFragment(position: Int): Fragment =
        when (items[position]) {
            CollectIdScannedFragment.Tab.ABOUT -> CollectIdProductAboutFragment()
            CollectIdScannedFragment.Tab.HISTORY -> CollectIdProductHistoryFragment()
        }
            .also { fragment ->
                fragment.arguments = bundles[position]
            }

    /**
     * Only items sets the page count.
     */
    override fun getItemCount(): Int = items.size
}
