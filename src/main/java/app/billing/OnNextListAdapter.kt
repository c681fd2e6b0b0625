/*
 * Lets a plain Kotlin callback feed lists into a BehaviorSubject by forwarding each list to
 * onNext.
 */
package app.billing

class OnNextListAdapter(private val receiver: io.reactivex.subjects.BehaviorSubject<List<*>>) : Function1<List<*>, Unit> {
    override fun invoke(value: List<*>) {
        receiver.onNext(value)
    }

}
