package app.coroutine.future

import app.callbacks2.LogSession
import app.pin.PinController
import g10.n0_2
import ge.l_2
import vn.n_2

/**
 * Shared callback: for type 0 it resolves a future from a deferred result,
 * otherwise it forwards an event to the listener it is invoked with.
 */
class FutureAdapter(
    val type: Int,
    val target: Any,
    val argument: Any
) : p2.b_2.c_2<Any?>, l_2.a_2<Any?>, n_2.a_2<Any?> {

    /**
     * Only the type 0 path reaches here. It registers a completion on the deferred, then returns
     * argument, which FutureBridge sets to a descriptive string.
     */
    override fun a(completer: p2.b_2.a_2<Any?>): Any? {
        val deferred = target as n0_2<Any?>
        deferred.d0(DeferredCompletion(completer, deferred))
        return argument
    }

    override fun invoke(arg: Any?) {
        // Any type other than 1, including 0, takes the pin branch. The casts throw
        // ClassCastException if target, argument or arg has a different type.
        if (type != 1) {
            val value = target as PinController.Request
            val from = argument
            val watcher = arg as PinController
            watcher.handlePin(value, from as String)
        } else {
            val session = arg as LogSession
            session.begin()
            session.end()
        }
    }
}
