/*
 * Emits each error into the publish subject with onNext, so the subject does not terminate.
 */
package app.match

import io.reactivex.subjects.PublishSubject

internal class ErrorObserverReference(private val receiver: PublishSubject<Throwable>) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        receiver.onNext(p1)
    }
}
