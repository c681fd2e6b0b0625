package se.velrivik.pitch.model.entities.socket

import com.fasterxml.jackson.databind.JsonNode
import org.phoenixframework.channels.Channel

/** A socket channel the app joined, with the payload the server answered the join with. */
data class ChannelWithJoinPayload(val channel: Channel, val joinPayload: JsonNode?)
