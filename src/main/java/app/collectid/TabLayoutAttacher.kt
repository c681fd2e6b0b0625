/*
 * Links the tab layout to the view pager when invoked, titling each tab by matching its position
 * against the pager adapter's tab constants; the list passed in is never read.
 */
package app.collectid

import app.databinding.CollectIdTabsBinding
import com.ajansnaber.goztepe.R
import com.google.android.material.tabs.TabLayoutMediator

class TabLayoutAttacher(val binding: CollectIdTabsBinding) : (List<Any>) -> Unit {

    override fun invoke(p1: List<Any>) {
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2,
            { tab, position ->
                when (position + 1) {
                    CollectIdPagerAdapter.Tab.WHAT_TO_COLLECT -> tab.setText(R.string.collect_id_tab_what_to_collect)
                    CollectIdPagerAdapter.Tab.HISTORY -> tab.setText(R.string.collect_id_tab_history)
                }
            },
        ).attach()
    }

}
