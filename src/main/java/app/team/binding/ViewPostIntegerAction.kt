/*
 * Takes a possibly null list size and posts a ValueDispatchRunnable to fixturesList, so the
 * dispatch runs later on the UI thread.
 */
package app.team.binding

import app.databinding.BasketballFixturesResultsBinding
import vl.ValueDispatchRunnable

class ViewPostIntegerAction(private val host: BasketballFixturesResultsBinding) : Function1<Int?, Unit> {
    override fun invoke(listSize: Int?) {
        host.fixturesList.post(ValueDispatchRunnable(4, host, listSize))
    }
}
