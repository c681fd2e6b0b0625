/*
 * Carries one required Statistics object under the "statistics" key, encoding and decoding that
 * element by delegating to Statistics.Serializer. deserialize tracks in seen whether the key
 * arrived and hands it, with the value, to the secondary constructor. That constructor throws a
 * MissingFieldException when bit 1 is clear and otherwise passes the object to the primary
 * constructor. serialize always writes the element at index 0, so a missing Statistics can only
 * come from input, never from an instance.
 */
package app.events

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable(with = StatisticsResponse.Serializer::class)
data class StatisticsResponse(@JvmField val statistics: Statistics) {

    /**
     * seen = 1 means index 0 was read. seen = 0, from input lacking the statistics key, fails
     * here. An empty statistics object in the input still passes, yielding a Statistics whose ten
     * fields are all null.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, statistics: Statistics?) : this(
        kotlin.run {
            // the statistics field is required
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, Serializer.serialDescriptor)
                throw NullPointerException()
            }
            // Once bit 1 is set, the cast expects the non-null Statistics read by
            // decodeSerializableElement.
            statistics as Statistics
        }
    )

    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<StatisticsResponse> {
        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: StatisticsResponse) {
            val desc = serialDescriptor
            val composite = encoder.beginStructure(desc)
            // The nested object is written by Statistics.Serializer itself, so its key names and
            // null-skipping rules apply inside the statistics element.
            composite.encodeSerializableElement(desc, 0, Statistics.Serializer, value.statistics)
            composite.endStructure(desc)
        }

        @JvmField
        val serialDescriptor: kotlinx.serialization.descriptors.SerialDescriptor = buildClassSerialDescriptor("com.forzafootball.client.StatisticsResponse") {
            // A non-optional element whose descriptor is the nested Statistics descriptor, so
            // formats see both that the key is required and the full shape of the inner object.
            element("statistics", Statistics.Serializer.descriptor, isOptional = false)
        }

        override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
            get() = serialDescriptor

        // Not wrapped as nullable, because the field is required; Statistics wraps each of its own
        // entries because all of them are optional.
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Statistics.Serializer)

        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): StatisticsResponse {
            val desc = serialDescriptor
            val composite = decoder.beginStructure(desc)
            var flag = true
            // bit mask of the fields that were read
            var seen = 0
            var statistics: Statistics? = null
            // Sequential decoders deliver the one element in order, so it is read directly and
            // marked with seen = 1.
            if (composite.decodeSequentially()) {
                statistics = composite.decodeSerializableElement(desc, 0, Statistics.Serializer, null)
                seen = 1
            } else {
                while (flag) {
                    // -1 ends the loop. Index 0 reads the nested object, passing any earlier value
                    // back as the previous value. Any other index throws.
                    when (val index = composite.decodeElementIndex(desc)) {
                        -1 -> flag = false
                        0 -> {
                            statistics = composite.decodeSerializableElement(desc, 0, Statistics.Serializer, statistics)
                            seen = seen or 1
                        }
                        else -> {
                            throw SerializationException("An unknown field for index $index")
                        }
                    }
                }
            }
            // Closing first means the whole input object is consumed before the constructor checks
            // that statistics was present.
            composite.endStructure(desc)
            return StatisticsResponse(seen, statistics)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    }
}
