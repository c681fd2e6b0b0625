/*
 * Collapses the match screen's app bar with animation once a reported height exceeds 150 dp
 * converted to pixels; heights at or below that do nothing.
 */
package app.ui.handlers

import app.databinding.MatchBinding
import se.velrivik.pitch.ui.fragment.MatchFragment
import se.velrivik.pitch.utils.dpToPx

class HeaderHeightHandler(
    private val fragment: MatchFragment,
    private val binding: MatchBinding
) : (Int) -> Unit {

    override fun invoke(height: Int) {
        if (height.toFloat() > dpToPx(150f, fragment.resources)) {
            binding.appBar.setExpanded(false, true)
        }
    }
}
