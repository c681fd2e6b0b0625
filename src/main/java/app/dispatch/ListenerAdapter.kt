/*
 * Adapts one owner object to six callback interfaces, casting owner to the type each callback
 * needs. Download progress is turned into a percentage, JSON results go to a two-argument
 * function, and active event contexts are scheduled again. Tab titles come from the shop fragment,
 * and an installation-id task settles an emitter.
 */
package app.dispatch

import app.feed2.EmptyResponseAction
import caching.CacheTask
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import downloads.DownloadCoordinator
import downloads.DownloadTask
import graph.GraphCall
import graph.GraphResult
import guard.SyncGuard
import org.json.JSONObject
import player.DownloadProgress
import reactive.Emitter
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebHolderFragment
import se.velrivik.pitch.utils.ViewExtensionsKt

class ListenerAdapter(val owner: Any?) :
    SyncGuard.CriticalSection<Any?>,
    CacheTask.ProgressListener,
    DownloadProgress.Listener,
    OnCompleteListener<Any?>,
    GraphCall.JsonCallback,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun reportProgress(total: Long, current: Long, rate: Long) {
        val listener = (owner as DownloadTask).listener
        // Nothing is reported when the task has no listener. Otherwise total 200 and current 50
        // give 25.0, computed in float so it is not truncated.
        if (listener != null) {
            // Percentage is -1 when the total size is unknown or zero.
            val percent =
                if (total != -1L && total != 0L) current.toFloat() * 100.0f / total else -1.0f
            (listener as DownloadCoordinator.ProgressRelay).onProgress(total, percent, current)
        }
    }

    override fun onResult(p1: JSONObject?, p2: GraphResult?) {
        (owner as Function2<JSONObject?, GraphResult?, Unit>).invoke(p1, p2)
    }

    override fun execute(): Any? {
        val requestHolderResult = owner as RequestHolder
        // Every context returned by loadActiveContexts is passed to the scheduler with the value
        // 1.
        for (stmt in requestHolderResult.eventStore.loadActiveContexts()) {
            requestHolderResult.scheduler.schedule(stmt, 1)
        }
        return null
    }

    override fun onConfigureTab(p1: TabLayout.Tab, p2: Int) {
        (owner as ShopWebHolderFragment).run {
            // The tab position indexes the list from createTabTitles, so it must be within that
            // list's size.
            val itemSelected = createTabTitles()[p2] as se.velrivik.pitch.utils.TabItem<*>
            p1.setText(itemSelected.title)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val emitter = owner as Emitter<in Any?>

        // A successful task with a null result and a failed task both end in the same error
        // message.
        if (task.isSuccessful) {
            val token = task.result as String?
            if (token != null) {
                emitter.onSuccess(token)
            } else {
                EmptyResponseAction(emitter)
                emitter.onError(Throwable("Unable to get Installation ID"))
            }
        } else {
            emitter.onError(Throwable("Unable to get Installation ID"))
        }
    }
}
