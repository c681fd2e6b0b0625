/*
 * Serves as a listener event chosen by kind, as a failure logger for a ProfileEditViewModel, and
 * as a continuation that forwards a task's outcome into a TaskCompletionSource held as target. In
 * then, q() picks the branch: the value from m() goes to d, and otherwise the exception from l()
 * goes to c. The continuation itself always returns null, so anything chained after it receives no
 * value.
 */
package app.async

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import dispatch.EventDispatcher
import app.callbacks2.LogSession
import billing.PlayerConfig
import playerlisteners.ListenerList
import playerutil.ListenerRegistry
import profile.ProfileEditViewModel
import se.velrivik.pitch.utils.wrapClassName
import java.util.Objects

class TaskResultCallback(target: Any, kind: Int) : ListenerRegistry.ValueConsumer, Continuation<Any?, Any?>,
    ListenerList.Event, EventDispatcher.Event, OnFailureListener {
    val target: Any
    val kind: Int

    init {
        this.target = target
        this.kind = kind
    }

    override fun invoke(listener: Any) {
        when (kind) {
            0 -> {
                val stateHolder = target as StateHolder
                val eventListener = listener as PlayerEvents.Listener
                val error: ExoPlaybackException? = stateHolder.error
                eventListener.onErrorChanged()
            }

            1 -> (listener as LogSession).onSessionStarted()
            else -> {
                val config = target as PlayerConfig
                val playerListener = listener as com.kaltura.android.exoplayer2.x_2.c_2
                val enabled = config.enabled
                // The config's state is passed together with its enabled flag.
                playerListener.S(config.state, enabled)
            }
        }
    }

    override fun onFailure(e: Exception) {
        val viewModel = target as ProfileEditViewModel
        // As in the other failure callbacks, only e.toString() reaches the errors log.
        viewModel.wrapClassName().errors.log(e.toString())
    }

    // Passes the task's outcome on to the captured completion source
    override fun then(task: Task<Any?>): Any? {
        val completionSource = target as TaskCompletionSource<Any?>
        if (task.q()) completionSource.d(task.m()) else {
            val exception = task.l()
            // A null exception stops here with a NullPointerException instead of being passed to
            // c.
            Objects.requireNonNull(exception)
            completionSource.c(exception)
        }
        return null
    }
}
