package state

/** How a payment ended, as the payment service reports it, with the service's message. */
sealed class PaymentState {
    class Pending(val message: String?) : PaymentState()
    class Approved(val message: String?) : PaymentState()
    class Cancelled(val message: String?) : PaymentState()
    class Declined(val message: String?) : PaymentState()
    class Timeout(val message: String?) : PaymentState()
    class Expired(val message: String?) : PaymentState()
    class Rejected(val errorDetails: Any?) : PaymentState()
    class Failure(val error: Throwable) : PaymentState()
}
