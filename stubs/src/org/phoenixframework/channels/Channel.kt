/*
 * Stand-in for JavaPhoenixChannels' Channel (see Socket.kt): a topic on a socket, its join push and
 * state, the replies routed to the push they answer, and the handlers of the events pushed on it.
 */
package org.phoenixframework.channels

import com.fasterxml.jackson.databind.JsonNode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class Channel(val topic: String, val payload: JsonNode?, val socket: Socket) {
    var state: ChannelState = ChannelState.CLOSED

    /** Set by the caller that sends the join push; a channel is joined once. */
    var joinedOnce = false

    val joinPush: Push = Push(this, "phx_join", payload)

    private val pending = ConcurrentHashMap<String, Push>()

    /** Handlers of the events the server pushes on this topic, by event name. */
    private val bindings = CopyOnWriteArrayList<Pair<String, IMessageCallback>>()

    init {
        joinPush.receive("ok", IMessageCallback { state = ChannelState.JOINED })
        joinPush.receive("error", IMessageCallback { state = ChannelState.ERRORED })
    }

    /** Sends phx_leave and returns its push, whose replies the caller may receive. */
    fun leave(): Push {
        val push = Push(this, "phx_leave", null)
        push.receive("ok", IMessageCallback { state = ChannelState.CLOSED })
        push.send()
        return push
    }

    /** Sends event with payload on this channel's topic and returns its push, whose replies the caller may receive. */
    fun push(event: String, payload: JsonNode?): Push {
        val push = Push(this, event, payload)
        push.send()
        return push
    }

    /** Calls callback with each envelope of event that arrives on this topic. */
    fun on(event: String, callback: IMessageCallback): Channel {
        bindings.add(event to callback)
        return this
    }

    internal fun register(ref: String, push: Push) {
        pending[ref] = push
    }

    internal fun trigger(envelope: Envelope) {
        if (envelope.event == "phx_reply") envelope.ref?.let { pending.remove(it) }?.matchReceive(envelope)
        bindings.filter { it.first == envelope.event }.forEach { it.second.onMessage(envelope) }
    }
}
