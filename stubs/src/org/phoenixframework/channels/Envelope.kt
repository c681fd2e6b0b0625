/*
 * Stand-in for JavaPhoenixChannels' Envelope and its callback types (see Socket.kt).
 */
package org.phoenixframework.channels

import com.fasterxml.jackson.databind.JsonNode

class Envelope(val topic: String, val event: String, val payload: JsonNode?, val ref: String?) {
    internal fun toFrame(): Map<String, Any?> = mapOf("topic" to topic, "event" to event, "payload" to (payload ?: emptyMap<String, Any>()), "ref" to ref)

    override fun toString(): String = "Envelope{topic='$topic', event='$event', payload=$payload}"
}

/** The channel events of the Phoenix protocol, by their names on the wire. */
enum class ChannelEvent(val phxEvent: String) { CLOSE("phx_close"), ERROR("phx_error"), REPLY("phx_reply") }

enum class ChannelState { CLOSED, ERRORED, JOINING, JOINED }

fun interface IMessageCallback {
    fun onMessage(envelope: Envelope)
}

fun interface IErrorCallback {
    fun onError(reason: String?)
}

fun interface ISocketOpenCallback {
    fun onOpen()
}

fun interface ISocketCloseCallback {
    fun onClose()
}
