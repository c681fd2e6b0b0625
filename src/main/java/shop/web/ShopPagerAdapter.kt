/*
 * Shows one web-view page per URL in a ViewPager2. Each page receives its URL in its arguments
 * under the key "url", the key that ShopWebViewFragmentArgs.fromBundle reads.
 */
package shop.web

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebViewFragment

class ShopPagerAdapter(fragment: Fragment, urls: ArrayList<String>) : FragmentStateAdapter(fragment) {
    val urls: List<String> = urls

    override fun getItemCount(): Int {
        return urls.size
    }

    override fun createFragment(position: Int): Fragment {
        val url = urls[position]

        val fragment = ShopWebViewFragment()
        fragment.arguments = Bundle().apply {
            putString("url", url)
        }
        return fragment
    }
}
