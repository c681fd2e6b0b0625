package e2

import app.databinding.FixturesResultsBinding

/**
 * Posted by ViewPostIntegerActionB: moves the fixtures list to the given position at once (the
 * layout-triggered smooth scroll is FixturesScrollRunnable). Action 3 is the only one posted; a
 * null position does nothing.
 */
class ValueDispatchRunnableB(private val action: Int, private val host: FixturesResultsBinding, private val value: Int?) : Runnable {
    override fun run() {
        value?.let(host.recyclerView::scrollToPosition)
    }
}
