/*
 * One class implements several unrelated callback interfaces, and each entry point casts the
 * shared untyped target to the type that callback expects, so an instance works only through the
 * interface that matches what it was built with. Listener delivery also branches on kind to pick
 * the event and payload type. Task completion stores or clears an installation ID in app
 * preferences. The continuation turns an auth token from the previous task into a fetch request
 * that runs on the fetcher's executor.
 */
package app.installation

import app.address.AddressEditViewModel
import app.auth.AuthToken
import app.events.EventDispatcher
import app.listeners.ListenerDispatcher
import app.persistence.PersistentStore
import app.player.PlaybackState
import app.player.PlaybackStates
import app.player.PlayerEventSource
import app.preferences.AppPreferences
import app.remote.FetchCall
import app.remote.FetchRequest
import app.remote.RemoteFetcher
import app.sync.LockGuard
import app.video.PlayerOptions
import com.google.android.exoplayer2.source.d_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.kaltura.android.exoplayer2.i_2
import com.kaltura.android.exoplayer2.x_2
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.utils.LogChannels
import se.velrivik.pitch.utils.logFor

class InstallationCallback(val target: Any, val kind: Int) : LockGuard.GuardedSection<Any>, EventDispatcher.Event<Any>,
    SuccessContinuation<Any, Any>, ListenerDispatcher.Event<Any>, OnCompleteListener<Any>, d_2.a_2<Any>, OnFailureListener {

    /**
     * Runs the store's guarded work; a target that is not a PersistentStore makes the cast throw
     * ClassCastException.
     */
    override fun execute(): Any? {
        return (target as PersistentStore).runGuarded()
    }

    override fun invoke(listener: Any) {
        // kind selects which listener event this instance delivers
        when (kind) {
            // kind 2 converts the PlaybackState through PlaybackStates before the listener sees
            // it.
            2 -> {
                val state = target as PlaybackState
                (listener as PlayerEventSource.Listener).onStateChanged(PlaybackStates.convert(state))
            }
            // kind 4 passes only the option field of PlayerOptions, not the whole object.
            4 -> {
                val options = target as PlayerOptions
                (listener as x_2.c_2).c0(options.option)
            }
            else -> {
                // Every kind other than 2 or 4, for example 0 or 3, lands here and casts target to
                // i_2.
                val info = target as i_2
                (listener as x_2.c_2).s0(info)
            }
        }
    }

    override fun onComplete(task: Task<Any>) {
        // The target must be the application, because its context is what reaches the preferences.
        val application = target as ForzaApplication

        if (task.isSuccessful) {
            val prefs = AppPreferences.getInstance(application.applicationContext)
            val result = task.result as String?
            val firebaseInstallId = prefs.firebaseInstallId
            // A successful task with a null result clears the stored ID, and a non-null result
            // overwrites it.
            if (result == null) {
                firebaseInstallId.clear()
            } else {
                firebaseInstallId.setValue(result)
            }
        } else {
            // On failure only a log line is written, and any previously stored ID is left
            // untouched.
            LogChannels.main.write("Installations", "Unable to get Installation ID")
            return
        }
    }

    /**
     * Only logs the error text through the view model's logger and changes no state.
     */
    override fun onFailure(error: Exception) {
        val viewModel = target as AddressEditViewModel
        logFor(viewModel).events.log(error.toString())
    }

    override fun then(result: Any?): Task<Any> {
        val fetcher = target as RemoteFetcher
        // The previous task's result must be an AuthToken, and its value builds the request.
        val token = result as AuthToken
        val request = FetchRequest(token.value())
        // Tasks.c receives the FetchCall and the fetcher's executor, and the task it returns
        // becomes the next link of the chain.
        return Tasks.c(FetchCall(fetcher, request), fetcher.executor)
    }
}
