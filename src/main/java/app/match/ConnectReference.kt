/*
 * Calls connect on the stored SubscriptionViewModel when invoked.
 */
package app.match

class ConnectReference(private val receiver: SubscriptionViewModel) : () -> Unit {
    override fun invoke() {
        receiver.connect()
    }
}
