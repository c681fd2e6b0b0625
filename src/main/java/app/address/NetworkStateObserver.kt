/*
 * Turns connection states into product events on the cart view model, one event per active,
 * connecting or lost state; any other state posts nothing.
 */
package app.address

import app.network.ConnectionState
import app.network.NetworkAvailableEvent
import app.network.NetworkChangedEvent
import app.network.NetworkLostEvent

class NetworkStateObserver(val viewModel: CartViewModel,
                           val callback: (() -> Unit)?) : (ConnectionState) -> Unit {
    override fun invoke(networkState: ConnectionState) {
        when (networkState) {
            ConnectionState.ACTIVE -> viewModel.productEvents.postValue(NetworkAvailableEvent)
            ConnectionState.CONNECTING -> viewModel.productEvents.postValue(NetworkChangedEvent)
            // The optional callback is wrapped, so a null callback becomes a no-op.
            ConnectionState.LOST -> viewModel.productEvents.postValue(NetworkLostEvent(NullableCallbackInvoker(callback)))
            else -> {}
        }
    }
}
