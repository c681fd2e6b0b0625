/*
 * Bundles callbacks over one captured target: a purchase query for in-app items, an icon lookup
 * passed to TextInputManager, an event chosen by kind, and a task completion. The completion
 * publishes a value read from the task to the sync coordinator's completion. Each method casts
 * target to the type its own caller supplies.
 */
package app.callbacks2

import android.content.Context
import android.graphics.drawable.Drawable
import app.billing.BillingRepository
import app.billing.PurchaseQueryCallback
import app.exo.ListenerQueue
import app.kexo.ListenerChain
import app.kplayback.PlaybackInfo
import app.rx.SingleSubscribeAction
import app.rxsingle.SingleFromEmitter
import app.sync.SyncCoordinator
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.intercom.composer.input.IconProvider
import io.intercom.android.sdk.conversation.composer.textinput.TextInputManager
import java.util.Objects

/**
 * Shared callback over one captured value; [kind] picks the branch taken by [invoke].
 */
class TaskCallback(val target: Any?, val kind: Int) : ListenerQueue.Event<Any>, ListenerChain.Event<Any>,
    IconProvider, SingleSubscribeAction, OnCompleteListener<Any?> {

    override fun subscribe(emitter: SingleFromEmitter.Emitter) {
        val repository = target as BillingRepository
        val billingClient = repository.billingClient
        // With no billing client no query is made, and the emitter is not touched here.
        if (billingClient != null) {
            billingClient.x0("inapp", PurchaseQueryCallback(emitter, repository))
        }
    }

    override fun getIconDrawable(name: String, context: Context): Drawable {
        return TextInputManager.a(target as TextInputManager, name, context)
    }

    override fun invoke(listener: Any) {
        // kind 0 reports a seek start. Any other kind hands the track info of the current track
        // selection to the listener, so target must then be a PlaybackInfo.
        when (kind) {
            0 -> (listener as AnalyticsEventListener).onSeekStarted()
            else -> {
                val playbackInfo = target as PlaybackInfo
                (listener as com.kaltura.android.exoplayer2.x_2.c_2).Y(playbackInfo.trackSelection.tracksInfo)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val coordinator = target as SyncCoordinator
        task.q()
        Objects.toString(task.l())
        val success = task.q()
        // target must be a SyncCoordinator, and its completion receives the value read from the
        // task just above.
        coordinator.completion.publish(success)
    }
}
