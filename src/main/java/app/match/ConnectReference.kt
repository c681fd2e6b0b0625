package app.match

class ConnectReference(private val receiver: SubscriptionViewModel) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // Calls connect on the subscription view model.
        receiver.connect()
    }
}
