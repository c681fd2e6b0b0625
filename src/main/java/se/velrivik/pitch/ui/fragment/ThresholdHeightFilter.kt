/*
 * Keeps a height only when it exceeds 150dp in pixels; smaller, equal or null heights become 0.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.utils.dpToPx

class ThresholdHeightFilter(private val storyFragment: StoryFragment) : Function1<Int?, Int> {
    override fun invoke(height: Int?): Int {
        // If dpToPx returns 300, a height of 300 gives 0 and a height of 301 gives 301.
        return height?.takeIf { it.toFloat() > dpToPx(150f, storyFragment.resources) } ?: 0
    }
}
