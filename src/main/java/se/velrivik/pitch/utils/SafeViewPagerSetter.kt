/*
 * Runnable that moves a ViewPager to the given position only if an adapter is set and the position
 * is within its count.
 */
package se.velrivik.pitch.utils

import androidx.viewpager.widget.ViewPager

/**
 * Safely set the viewpager item
 */
class SafeViewPagerSetter(private val viewPager: ViewPager, private val position: Int) : Runnable {

    override fun run() {
        viewPager.adapter?.run {
            if (position >= 0 && position < count) {
                viewPager.currentItem = position
            }
        }
    }
}
