/*
 * Each method casts target to the type that its callback needs, so a forwarder only serves the
 * methods that match how it was built. In d, an in-app SKU query is built from the gift values,
 * and its result goes to a new forwarder wrapping the emitter, whose a forwards only non-null
 * lists. In c, a buffer is queued and a waiter is woken; the remaining methods publish a
 * component, dispatch to a listener or delegate a predicate.
 */
package app.callbacks3

import android.util.Log
import app.billing.BillingPurchaseManager
import reactive.v_2
import reactive.x_2
import se.velrivik.pitch.model.entities.billing.Gift
import vn.n_2

// Shared callback; the kind picks the branch in invoke.
class EventForwarder(
  val target: Any,
  val kind: Int
) : kc.e_2.a_2,
  o3.d_2,
  bk.a_2.a_3,
  n_2.a_2,
  p7.f_2,
  x_2,
  fw.k_2 {

  override fun a(result: com.android.billingclient.api.c_2, list: ArrayList<*>?) {
    val emitter = target as v_2
    if (list != null) {
      emitter.b(list)
    }
  }

  override fun b(deferred: bk.b_2) {
    val crashlytics = target as fj.c_2
    Log.isLoggable("FirebaseCrashlytics", 3)
    val component = deferred.get() as fj.a_2
    crashlytics.b.set(component)
  }

  override fun c(output: kc.e_2) {
    val decoder: kc.f_2 = target as td.c_2
    val buffer = output as td.i_2
    // Both the push and the notify happen while holding the lock on b, which Object.notify
    // requires.
    synchronized(decoder.b) {
      buffer.p()
      // Post-increment: with h at 2, the buffer goes into f[2] and h becomes 3.
      val index = decoder.h++
      decoder.f[index] = buffer
      if (!decoder.c.isEmpty() && decoder.h > 0) {
        (decoder.b as java.lang.Object).notify()
      }
    }
  }

  override fun d(emitter: pw.b_2.a_2) {
    val manager = target as BillingPurchaseManager
    val values: Iterable<Gift> = Gift.Companion.getValues(manager.giftSource)
    val skus = values.map { it.sku.id }
    val builder = com.android.billingclient.api.d_2.a_2()
    builder.a = "inapp"
    builder.b = ArrayList(skus)
    val params = builder.a()
    val client = manager.billingClient
    // Without a billing client the query is skipped and the emitter receives nothing.
    if (client != null) {
      client.y0(params, EventForwarder(emitter, 5))
    }
  }

  override fun invoke(listener: Any?) {
    when (kind) {
      3 -> {
        val owner = target as com.kaltura.android.exoplayer2.k_2.b_2
        (listener as com.kaltura.android.exoplayer2.x_2.c_2).y0(owner.`this$0`.O)
      }
      else -> {
        val event = target as ul.b_2.a_2
        (listener as ul.b_2).h0(event)
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun test(value: Any?): Boolean {
    return (target as (Any?) -> Boolean).invoke(value)
  }
}
