/*
 * Dispatches on the kind given at construction and casts target to whatever each callback needs: a
 * ShopFragment for count changes, a BillingPurchaseManager for the subscription product query, and
 * a StateHolder, PropertyValueFunction or MediaInfo for listener events chosen by kind. Each
 * instance serves only the role that matches its target, and calling any other callback fails its
 * cast with ClassCastException.
 */
package app.async

import app.billing.BillingPurchaseManager
import counter.CountListener
import mediainfo.MediaInfo
import app.pin.BillingResultCallback
import playerlisteners.ListenerList
import playerutil.ListenerRegistry
import rxcore.SingleSubscribeAction
import rxsingle.SingleSources
import se.velrivik.pitch.ui.fragment.shop.ShopFragment
import java.util.ArrayList

class BillingCallback(target: Any, kind: Int) : ListenerRegistry.ValueConsumer, ListenerList.Event,
    com.kaltura.android.exoplayer2.source.l_2.a_2, SingleSubscribeAction, CountListener {
    val target: Any
    val kind: Int

    init {
        this.target = target
        this.kind = kind
    }

    override fun onCountChanged(i: Int) {
        val fragment = target as ShopFragment
        // A count of 0 posts false and any positive count posts true, for example 3 gives true; a
        // negative count also posts false.
        fragment.viewModel.hasItems.postValue(i > 0)
    }

    override fun subscribe(emitter: SingleSources.PurchaseQueryCallback) {
        val manager = target as BillingPurchaseManager
        val allValues = Subscription.getAllValues(manager.config)
        // Collects the product id of every subscription in the manager's config, in the order
        // getAllValues returns them.
        val list = allValues.map { subscription -> subscription.sku.id }
        // Query parameters for the subscription products
        val builder = com.android.billingclient.api.d_2.a_2()
        builder.a = "subs"
        builder.b = ArrayList(list)
        val params = builder.a()
        val billingClient = manager.billingClient
        // With no billing client, nothing is queried and the emitter is never handed on, so the
        // subscriber gets neither a result nor an error.
        if (billingClient != null) {
            billingClient.y0(params, BillingResultCallback(2, emitter, manager))
        }
    }

    override fun invoke(listener: Any) {
        // Kinds 0 and 1 notify a PlayerEvents.Listener; every other kind, negatives included,
        // falls to the else branch.
        when (kind) {
            0 -> (listener as PlayerEvents.Listener).onStateChanged((target as StateHolder).state)
            1 -> (listener as PlayerEvents.Listener).onMetadataChanged((target as PropertyValueFunction).metadata)
            else -> (listener as com.kaltura.android.exoplayer2.x_2.c_2).F(target as MediaInfo)
        }
    }
}
