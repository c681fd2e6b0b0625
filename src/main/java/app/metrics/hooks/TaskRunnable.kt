/*
 * Runs one of four actions chosen by taskId, taking the two constructor arguments as that action's
 * inputs. Callers must pass arguments whose types match the chosen id, or run() throws
 * ClassCastException. Ids 0, 1 and 2 each have their own branch, and any other id reaches the last
 * branch. That branch sets second as the items of a BindingRecyclerAdapter.
 */
package app.metrics.hooks

import app.billing.PurchaseHistoryQuerier
import app.binding.BindingRecyclerAdapter
import app.fensatix.FensaTix

class TaskRunnable(
    val taskId: Int,
    val first: Any,
    val second: Any
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val listener = first as EventListener.Callback
                val contentTransitionView = second as VideoView
                (listener as EventListener.Listener).onEvent()
            }
            1 -> {
                val querier = first as PurchaseHistoryQuerier
                val callback = second as Runnable
                // While FensaTix ignores the querier the query is skipped, so callback never
                // runs from here.
                if (!FensaTix.isIgnored(PurchaseHistoryQuerier::class.java)) {
                    try {
                        // The querier is given a new ArrayList copied from its own items, and any
                        // throwable from the query is reported rather than rethrown.
                        querier.query(ArrayList(querier.items), callback)
                    } catch (t: Throwable) {
                        FensaTix.reportCrash(PurchaseHistoryQuerier::class.java, t)
                    }
                }
            }
            2 -> {
                val progress = first as com.google.android.exoplayer2.drm.c_2.a_2
                (second as com.google.android.exoplayer2.drm.c_2).k0(progress.a, progress.b)
            }
            else -> {
                (first as BindingRecyclerAdapter).setItems(second as Iterable<Any?>)
            }
        }
    }
}
