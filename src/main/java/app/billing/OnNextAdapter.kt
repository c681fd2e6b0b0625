/*
 * Emits each received list on a BehaviorSubject, which replays the latest.
 */
package app.billing

import io.reactivex.subjects.BehaviorSubject

class OnNextAdapter(private val receiver: BehaviorSubject<List<Any>>) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        receiver.onNext(it)
    }

}
