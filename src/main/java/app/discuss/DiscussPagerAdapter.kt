package app.discuss

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DiscussPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    /**
     * Each position gets a new DiscussPageFragment. The page count follows
     * DiscussPageFragment.orders.
     */
    override fun getItem(position: Int): Fragment {
        return DiscussPageFragment()
    }

    override fun getCount(): Int = DiscussPageFragment.orders.size
}
