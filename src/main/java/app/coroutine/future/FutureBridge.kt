/*
 * Wraps a deferred in a type-0 FutureAdapter and passes it to p2.b_2.a.
 */
package app.coroutine.future

import g10.o0_2

object FutureBridge {
    @JvmStatic
    fun asListenableFuture(deferred: o0_2<Any?>): p2.b_2.d_2<Any?> {
        return p2.b_2.a(FutureAdapter(0, deferred, "Deferred.asListenableFuture"))
    }
}
