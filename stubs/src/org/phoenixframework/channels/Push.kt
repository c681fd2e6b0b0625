/*
 * Stand-in for JavaPhoenixChannels' Push (see Socket.kt): one message to a channel's topic and the
 * callbacks for the statuses of its reply.
 */
package org.phoenixframework.channels

import com.fasterxml.jackson.databind.JsonNode
import java.util.concurrent.CopyOnWriteArrayList

class Push(private val channel: Channel, private val event: String, private val payload: JsonNode?) {
    private val hooks = CopyOnWriteArrayList<Pair<String, IMessageCallback>>()

    fun send() {
        val ref = channel.socket.makeRef()
        channel.register(ref, this)
        channel.socket.push(Envelope(channel.topic, event, payload, ref))
    }

    /** The reply, once it came; a callback added after it still gets it when the status matches. */
    @Volatile private var received: Envelope? = null

    fun receive(status: String, callback: IMessageCallback): Push {
        hooks.add(status to callback)
        received?.takeIf { it.payload?.path("status")?.asText() == status }?.let { callback.onMessage(it) }
        return this
    }

    internal fun matchReceive(reply: Envelope) {
        received = reply
        val status = reply.payload?.path("status")?.asText()
        hooks.filter { it.first == status }.forEach { it.second.onMessage(reply) }
    }
}
