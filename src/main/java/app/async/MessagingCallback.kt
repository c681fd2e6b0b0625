/*
 * Acts as a success listener that forwards the result to a function target, as a Single source
 * that fetches the Firebase messaging token for a UserRepository, or as a listener event chosen by
 * kind. The token path takes the FirebaseMessaging instance under a class lock, requests a token
 * for the app's default sender with scope "*", maps the task through
 * TokenContinuation.EXTRACT_TOKEN and hands completion to a CompleteListener holding the emitter
 * and repository.
 */
package app.async

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import completion.CompleteListener
import firebaseid.SenderMetadata
import firebasetasks.TokenContinuation
import billing.PlayerConfig
import playerlisteners.ListenerList
import playerutil.ListenerRegistry
import repository.UserRepository
import rxcore.SingleSubscribeAction
import rxsingle.SingleSources

class MessagingCallback(target: Any, kind: Int) : ListenerRegistry.ValueConsumer, ListenerList.Event,
    SingleSubscribeAction, OnSuccessListener<Any> {
    val target: Any
    val kind: Int

    init {
        this.target = target
        this.kind = kind
    }

    /**
     * The unchecked cast expects target to be a one-argument function; a target of any other type
     * fails here.
     */
    override fun onSuccess(result: Any) {
        (target as (Any) -> Unit).invoke(result)
    }

    override fun subscribe(emitter: SingleSources.PurchaseQueryCallback) {
        val repository = target as UserRepository
        // Locking on the FirebaseMessaging class makes concurrent subscribers look up the shared
        // instance one at a time.
        val instance = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(FirebaseApp.getInstance())
        }
        val instanceId: FirebaseInstanceId = instance.b
        val app: FirebaseApp = instanceId.b
        FirebaseInstanceId.c(app)
        // Requests the messaging token for the default sender
        instanceId.f(SenderMetadata.getDefaultSenderId(app), "*").h(TokenContinuation.EXTRACT_TOKEN)
            .b(CompleteListener(5, emitter, repository))
    }

    override fun invoke(listener: Any) {
        when (kind) {
            // Kind 0 sends the suppression reason, and every other kind sends the PlayerConfig's
            // failure instead.
            0 -> (listener as PlayerEvents.Listener).onSuppressionReasonChanged((target as StateHolder).suppressionReason)
            else -> (listener as com.kaltura.android.exoplayer2.x_2.c_2).r0((target as PlayerConfig).failure)
        }
    }
}
