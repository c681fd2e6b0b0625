/*
 * Emits each list it receives on the given BehaviorSubject to its subscribers.
 */
package app.billing

import io.reactivex.subjects.BehaviorSubject

class OnNextAdapter2(private val receiver: BehaviorSubject<List<Any>>) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        receiver.onNext(it)
    }

}
