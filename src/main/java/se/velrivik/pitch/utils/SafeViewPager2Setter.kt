/*
 * Runnable that moves a ViewPager2 to the given position only if an adapter is set and the
 * position lies within its item count.
 */
package se.velrivik.pitch.utils

import androidx.viewpager2.widget.ViewPager2

/**
 * Safely set the viewpager item
 */
class SafeViewPager2Setter(private val viewPager: ViewPager2, private val position: Int) : Runnable {

    override fun run() {
        val adapter = viewPager.adapter ?: return
        if (position < 0 || position >= adapter.itemCount) {
            return
        }
        viewPager.currentItem = position
    }
}
