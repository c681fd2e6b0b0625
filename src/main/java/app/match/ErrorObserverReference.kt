package app.match

import rx.c_2

internal class ErrorObserverReference(private val receiver: c_2<Throwable>) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // Passes each error on to the wrapped receiver unchanged.
        receiver.d(p1)
    }
}
