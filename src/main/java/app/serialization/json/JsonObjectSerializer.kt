/*
 * Serializes a JsonObject as a map of string keys to JsonElement values. The decoder or encoder is
 * first passed to a JSON verification check.
 */
package app.serialization.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import verification.verifyJsonDecoder
import verification.verifyJsonEncoder

object JsonObjectSerializer : KSerializer<JsonObject> {
    /**
     * Borrows the map descriptor's structure but reports the JsonObject serial name, so the
     * descriptor names this type rather than a plain map.
     */
    private object JsonObjectDescriptor :
        SerialDescriptor by MapSerializer(String.serializer(), JsonElement.serializer()).descriptor {
        override val serialName: String = "kotlinx.serialization.json.JsonObject"
    }
    override val descriptor: SerialDescriptor = JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        verifyJsonDecoder(decoder)
        // A new MapSerializer is built on each call, and the decoded map becomes the JsonObject's
        // content.
        return JsonObject(MapSerializer(String.serializer(), JsonElement.serializer()).deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        verifyJsonEncoder(encoder)
        // JsonObject is itself a Map<String, JsonElement>, so it is written directly without
        // conversion.
        MapSerializer(String.serializer(), JsonElement.serializer()).serialize(encoder, value)
    }
}
