package app.billing

/**
 * Passes each list to the receiver's onNext unchanged and returns Unit.
 */
class OnNextListAdapter(private val receiver: rx.a_2<List<*>>) : Function1<List<*>, Unit> {
    override fun invoke(value: List<*>) {
        receiver.onNext(value)
    }

}
