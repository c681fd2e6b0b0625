package app.billing

import rx.a_2

class OnNextAdapter(private val receiver: a_2<List<Any>>) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        // Hands the same list instance to the receiver, without copying it.
        receiver.d(it)
    }

}
