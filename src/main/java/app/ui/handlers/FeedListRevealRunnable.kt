/*
 * Delayed reveal step: it expands the app bar at once without animation, then calls relayoutOnStop
 * on the feed list.
 */
package app.ui.handlers

import app.databinding.FeedFragmentBinding3
import se.velrivik.pitch.utils.relayoutOnStop

class FeedListRevealRunnable(
    private val binding: FeedFragmentBinding3,
) : Runnable {
    override fun run() {
        binding.appBar.setExpanded(true, false)
        binding.feedList.relayoutOnStop()
    }
}
