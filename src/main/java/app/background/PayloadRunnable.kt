/*
 * Runs a posted task chosen by an integer kind, casting the two captured values to the types that
 * kind expects. Kind 0 is the completion listener that DispatchRunnable kind 0 attaches to a
 * delegate worker's future, and it settles the ConstraintTrackingWorker's own future. The other
 * kinds pass an event to the handler held as a map entry's key, pass a video size to a
 * dispatcher's listener, or set a live data value.
 */
package app.background

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.onesignal.core.activities.PermissionsActivity
import concurrent.ListenableFuture
import events.Event
import events.EventHandler
import se.velrivik.pitch.utils.TimeoutLiveData
import video.VideoRendererEventListener
import video.VideoSize

/**
 * Runs one of several posted tasks that capture two values, [first] and [second];
 * [kind] selects the task. Any kind above 4 sets [second] as the value of a [TimeoutLiveData].
 */
class PayloadRunnable(private val kind: Int, private val first: Any, private val second: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val worker = (first) as ConstraintTrackingWorker
                val innerFuture = (second as ListenableFuture<ListenableWorker.Result>)
                // Under the lock that DispatchRunnable kind 0 also takes when startWork throws, a
                // set areConstraintsUnmet flag gives Retry. Otherwise setFuture makes the outer
                // future complete the way the delegate's future does.
                synchronized(worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        worker.future.set(ListenableWorker.Result.Retry())
                    } else {
                        worker.future.setFuture(innerFuture)
                    }
                    Unit
                }
            }
            1 -> {
                // Only the entry's key is used; its value is ignored.
                val entry = first as Map.Entry<*, *>
                (entry.key as EventHandler).handle(second as Event)
            }
            2 -> {
                val audioOut = first as com.kaltura.android.exoplayer2.audio.a_2.a_3
                val ex = second as Exception
                audioOut.b.q(ex)
            }
            3 -> {
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                val videoSize = second as VideoSize
                dispatcher.listener.onVideoSizeChanged(videoSize)
            }
            4 -> PermissionsActivity.a(first as IntArray, second as PermissionsActivity)
            else -> {
                val look = first as TimeoutLiveData<Any?>
                look.value = second
            }
        }
    }
}
