/*
 * Ignores its argument and runs TopicSmoothScrollRunnable on the elementsList view's message queue
 * 300 ms later.
 */
package app.ui.handlers

import app.databinding.TopicDetailsBinding2
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

class CommentsScrollLambda(
    private val binding: TopicDetailsBinding2,
    private val topicFragment: TopicDetailsFragmentNew,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        binding.elementsList.postDelayed(TopicSmoothScrollRunnable(binding, topicFragment), 300L)
    }
}
