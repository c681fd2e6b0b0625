/*
 * Registers a FeedLayoutListener on the feed list's current view tree observer, passing that
 * observer so the listener can remove itself.
 */
package app.ui.handlers

import app.databinding.FeedFragmentBinding3

class FeedLayoutObserverLambda(
    private val binding: FeedFragmentBinding3,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        binding.feedList.viewTreeObserver.apply {
            addOnGlobalLayoutListener(FeedLayoutListener(this, binding))
        }
    }
}
