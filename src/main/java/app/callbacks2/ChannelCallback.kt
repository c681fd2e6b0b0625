/*
 * Starts a channel join for an observable subscription. When the socket is connected, the
 * repository joins at once with handlers that wrap the emitter; otherwise a pending join holding
 * the emitter is queued on the socket. As a listener-queue event, it reports a DRM session
 * release.
 */
package app.callbacks2

import app.exo.ListenerQueue
import app.live.ChannelJoinFailedHandler
import app.live.ChannelJoinedHandler
import app.live.LiveChannelRepository
import app.live.PendingChannelJoin
import app.rx.ObservableSubscribeAction
import app.rxobservable.ObservableFromEmitter
import app.socket.Channel
import app.socket.Socket

/**
 * Shared callback over three captured values.
 */
class ChannelCallback(val first: Any?, val second: Any?, val third: Any?) :
    ListenerQueue.Event<Any>, ObservableSubscribeAction {

    override fun subscribe(emitter: ObservableFromEmitter.Emitter) {
        val socket = first as Socket
        val repository = second as LiveChannelRepository
        val channel = third as Channel?
        if (socket.isConnected()) {
            // The channel must be non-null here; a null third value throws at the !! before any
            // join starts.
            LiveChannelRepository.joinChannel(repository, channel!!, ChannelJoinedHandler(emitter), ChannelJoinFailedHandler(emitter))
        } else {
            // not connected yet: queue the join on the socket
            val pendingJoin = PendingChannelJoin(repository, channel, emitter)
            val reconnectTimer = socket.reconnectTimer
            if (reconnectTimer != null) {
                // A running reconnect timer is cancelled before the pending join is added to
                // pendingActions.
                reconnectTimer.cancel()
            }
            socket.pendingActions.add(pendingJoin)
        }
    }

    override fun invoke(listener: Any) {
        (listener as AnalyticsEventListener).onDrmSessionReleased()
    }
}
