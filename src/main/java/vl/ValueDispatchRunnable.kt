package vl

import app.databinding.BasketballFixturesResultsBinding

/**
 * Posted by ViewPostIntegerAction: moves the basketball fixtures list to the given position at
 * once (the layout-triggered smooth scroll is BasketballFixturesScrollRunnable). Action 4 is the
 * only one posted; a null position does nothing.
 */
class ValueDispatchRunnable(private val action: Int, private val host: BasketballFixturesResultsBinding, private val value: Int?) : Runnable {
    override fun run() {
        value?.let(host.fixturesList::scrollToPosition)
    }
}
