package app.match

import app.network.NetworkMonitor
import kotlinx.coroutines.rx2.asFlow

/**
 * Follows the network for the match screen: its live sockets are listened to only while the
 * connection is active (isConnected).
 */
class SocketStateCollector(private val viewModel: MatchDetailViewModel2) {
    suspend fun collect() {
        NetworkMonitor.connectionSubject.asFlow().collect { state ->
            viewModel.isConnected.postValue(state.shouldListenToSocket)
        }
    }
}
