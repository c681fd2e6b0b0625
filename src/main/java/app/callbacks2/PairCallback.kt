/*
 * Gathers three callbacks over first and second, plus a listener event chosen by kind. onConsumed
 * settles a completable emitter from a billing consume result. subscribe starts an ad load whose
 * outcome reaches the emitter through AdLoadCallback. invoke picks a DRM listener call by kind.
 */
package app.callbacks2

import app.ads.AdLoadCallback
import app.ads.AdRepository
import app.ads.AdRequest
import app.billing.BillingRepository
import app.exo.ListenerQueue
import app.kanalytics.PlaybackAnalyticsListener
import app.kexo.ListenerChain
import app.rx.SingleSubscribeAction
import app.rxcompletable.CompletableFromEmitter
import app.rxsingle.SingleFromEmitter
import se.velrivik.pitch.model.ForzaException

/**
 * Shared callback over two captured values; [kind] picks the listener method called by [invoke].
 */
class PairCallback(val kind: Int, val first: Any?, val second: Any?) :
    ListenerQueue.Event<Any>, ListenerChain.Event<Any>, SingleSubscribeAction {

    fun onConsumed(result: com.android.billingclient.api.c_2, purchaseToken: String) {
        val emitter = first as CompletableFromEmitter.Emitter
        val repository = second as BillingRepository
        val responseCode = result.a
        // 0 and 8 complete the consume, any other code fails it
        if (responseCode != 0 && responseCode != 8) {
            // The error is built from the repository's context and the billing result before
            // onError.
            val error: ForzaException = BillingRepository.Errors.toException(repository.context, result)
            emitter.onError(error)
        } else {
            emitter.onComplete()
        }
    }

    override fun subscribe(emitter: SingleFromEmitter.Emitter) {
        val repository = first as AdRepository
        val adRequest = second as AdRequest
        // A synchronous throw from load goes to onError instead of escaping subscribe.
        try {
            repository.loader.load(adRequest, AdLoadCallback(emitter))
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    override fun invoke(listener: Any) {
        // kind 0 targets AnalyticsEventListener and 1 targets PlaybackAnalyticsListener; any other
        // value reports a session release.
        when (kind) {
            0 -> (listener as AnalyticsEventListener).onDrmKeysRestored()
            1 -> (listener as PlaybackAnalyticsListener).onDrmKeysRestored()
            else -> (listener as PlaybackAnalyticsListener).onDrmSessionReleased()
        }
    }
}
