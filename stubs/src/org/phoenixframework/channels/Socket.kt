/*
 * Stand-in for the Socket of JavaPhoenixChannels (org.phoenixframework.channels), which no registry
 * serves: a Phoenix channels client over OkHttp's WebSocket that speaks the v1 JSON frames
 * {topic, event, payload, ref}. It holds only what the app calls: its channels and listeners,
 * connect and disconnect, the heartbeat, and a reconnect after a drop unless stopped.
 */
package org.phoenixframework.channels

import com.fasterxml.jackson.databind.ObjectMapper
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Logger
import kotlin.concurrent.timerTask
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Frames pushed while the socket is closed wait in sendBuffer until onOpen flushes them under the
 * same lock that push uses, and only then starts the heartbeat and the open listeners. Each
 * incoming frame goes to every event listener, then to each channel whose topic matches. A close
 * or failure cancels the heartbeat and, unless disconnect has set stopped, calls connect again
 * five seconds later.
 */
class Socket(private val endpointUri: String) {
    val channels: MutableList<Channel> = ArrayList()
    val openListeners: MutableSet<ISocketOpenCallback> = Collections.synchronizedSet(LinkedHashSet())
    val closeListeners: MutableSet<ISocketCloseCallback> = Collections.synchronizedSet(LinkedHashSet())
    val errorListeners: MutableSet<IErrorCallback> = Collections.synchronizedSet(LinkedHashSet())
    val eventListeners: MutableSet<IMessageCallback> = Collections.synchronizedSet(LinkedHashSet())
    var reconnectTimer: TimerTask? = null

    /** Set by disconnect: a stopped socket does not reconnect. */
    var stopped = false

    private val client = OkHttpClient()
    private val timer = Timer("phoenix-socket", true)
    private val refs = AtomicInteger()
    private val sendBuffer = ArrayList<String>()
    private var webSocket: WebSocket? = null
    private var heartbeat: TimerTask? = null

    @Volatile
    private var connected = false

    fun isConnected(): Boolean = connected

    fun connect() {
        webSocket?.cancel()
        webSocket = client.newWebSocket(Request.Builder().url(endpointUri).build(), Listener())
    }

    fun disconnect() {
        stopped = true
        reconnectTimer?.cancel()
        heartbeat?.cancel()
        webSocket?.close(1000, null)
        webSocket = null
        connected = false
    }

    internal fun makeRef(): String = refs.incrementAndGet().toString()

    /** Sends at once when open, else when the socket next opens. */
    internal fun push(envelope: Envelope) {
        val text = MAPPER.writeValueAsString(envelope.toFrame())
        synchronized(sendBuffer) {
            if (connected) webSocket?.send(text) else sendBuffer.add(text)
        }
    }

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(sendBuffer) {
                connected = true
                sendBuffer.forEach { webSocket.send(it) }
                sendBuffer.clear()
            }
            heartbeat = timerTask { push(Envelope("phoenix", "heartbeat", MAPPER.createObjectNode(), makeRef())) }
                .also { timer.schedule(it, HEARTBEAT_MS, HEARTBEAT_MS) }
            openListeners.toList().forEach { it.onOpen() }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val node = MAPPER.readTree(text)
            val envelope = Envelope(node.path("topic").asText(), node.path("event").asText(), node.get("payload"),
                node.get("ref")?.takeUnless { it.isNull }?.asText())
            eventListeners.toList().forEach { it.onMessage(envelope) }
            synchronized(channels) { channels.filter { it.topic == envelope.topic } }.forEach { it.trigger(envelope) }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            dropped()
            closeListeners.toList().forEach { it.onClose() }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            dropped()
            errorListeners.toList().forEach { it.onError(t.message) }
        }
    }

    private fun dropped() {
        connected = false
        heartbeat?.cancel()
        if (!stopped) {
            reconnectTimer = timerTask { connect() }.also { timer.schedule(it, RECONNECT_MS) }
        }
    }

    companion object {
        /** Trace output of the channel traffic. */
        val log: Logger = Logger.getLogger("org.phoenixframework.channels")
        private val MAPPER = ObjectMapper()
        private const val HEARTBEAT_MS = 30_000L
        private const val RECONNECT_MS = 5_000L
    }
}
