package app.match

/**
 * Hands every throwable straight to the receiver unchanged, with no logging here.
 */
class ErrorForwarder2(private val receiver: rx.c_2) : (Throwable) -> Unit {


    override fun invoke(throwable: Throwable) {
        receiver.d(throwable)
    }
}
