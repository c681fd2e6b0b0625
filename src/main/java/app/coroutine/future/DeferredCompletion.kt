/*
 * Handles the end of a deferred and hands its outcome to the completer. A null throwable means
 * success, so deferred.j() goes to completer.a. A CancellationException goes through cancel(true),
 * and any other throwable goes to x.
 */
package app.coroutine.future

import g10.n0_2
import java.util.concurrent.CancellationException

class DeferredCompletion(
    val completer: p2.b_2.a_2<Any?>,
    val deferred: n0_2<Any?>
) : (Throwable?) -> Unit {

    override fun invoke(value: Throwable?) {
        val x = value
        val context = completer
        if (x != null) {
            if (x is CancellationException) {
                // Both failure branches set d first, then clear a, b and c only when the call on
                // b.c returns true.
                context.d = true
                val future = context.b
                if (future != null && future.c.cancel(true)) {
                    context.a = null
                    context.b = null
                    context.c = null
                }
            } else {
                context.d = true
                val future = context.b
                if (future != null && future.c.x(x)) {
                    context.a = null
                    context.b = null
                    context.c = null
                }
            }
        } else {
            context.a(deferred.j())
        }
    }
}
