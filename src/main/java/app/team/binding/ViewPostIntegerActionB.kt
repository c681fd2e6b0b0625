/*
 * Same deferral for FixturesResultsBinding: the size, null included, is posted through
 * recyclerView to run on its UI queue.
 */
package app.team.binding

import app.databinding.FixturesResultsBinding
import e2.ValueDispatchRunnableB

class ViewPostIntegerActionB(private val host: FixturesResultsBinding) : Function1<Int?, Unit> {
    override fun invoke(listSize: Int?) {
        host.recyclerView.post(ValueDispatchRunnableB(3, host, listSize))
    }
}
