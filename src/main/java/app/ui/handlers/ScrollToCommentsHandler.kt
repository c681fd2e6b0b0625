/*
 * Handler that, when invoked, schedules a comments scroll runnable on the comments list to run 300
 * milliseconds later.
 */
package app.ui.handlers

import app.databinding.TopicDetailsBinding
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

class ScrollToCommentsHandler(
    private val binding: TopicDetailsBinding,
    private val fragment: TopicDetailsFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        binding.commentsList.postDelayed(ScrollToCommentsRunnable(binding, fragment), 300L)
    }

}
