package se.velrivik.pitch.model.entities.socket

import com.fasterxml.jackson.databind.JsonNode
import org.phoenixframework.channels.Channel

/** A joined socket channel with the payload of its join reply. */
data class ChannelWithJoinPayload(val channel: Channel, val payload: JsonNode?)
