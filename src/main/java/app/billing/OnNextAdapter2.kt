package app.billing

import rx.a_2

class OnNextAdapter2(private val receiver: a_2<List<Any>>) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        // The same list instance goes to the receiver, with no copy.
        receiver.d(it)
    }

}
