/*
 * Passes each throwable to the subject as an onNext item, so the subject stays open.
 */
package app.match

import io.reactivex.subjects.PublishSubject

class ErrorForwarder2(private val receiver: PublishSubject<Throwable>) : (Throwable) -> Unit {


    override fun invoke(throwable: Throwable) {
        receiver.onNext(throwable)
    }
}
