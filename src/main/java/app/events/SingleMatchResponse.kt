/*
 * Wraps one MatchDetails value as the required "match" key of a serialized response and converts
 * it in both directions through its own Serializer object. Serializer.deserialize reads the
 * element into a nullable local and records in the bit mask seen whether it arrived. It then hands
 * both to the secondary constructor, which throws when bit 1 is clear and otherwise passes the
 * value to the primary constructor. Serializer.serialize always writes the single element at index
 * 0, between beginStructure and endStructure.
 */
package app.events

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable(with = SingleMatchResponse.Serializer::class)
data class SingleMatchResponse(@JvmField val match: MatchDetails) {

    /**
     * Called from deserialize with seen holding bit 1 when index 0 was read. For example, seen = 0
     * from input without a "match" key ends in a MissingFieldException for that element, while
     * seen = 1 passes match on.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, match: MatchDetails?) : this(
        kotlin.run {
            // the match field is required
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, Serializer.serialDescriptor)
                throw NullPointerException()
            }
            // With bit 1 set, the cast assumes match is non-null, because it came from
            // decodeSerializableElement with the non-null MatchDetails serializer.
            match as MatchDetails
        }
    )

    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<SingleMatchResponse> {
        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: SingleMatchResponse) {
            val desc = serialDescriptor
            val composite = encoder.beginStructure(desc)
            composite.encodeSerializableElement(desc, 0, MatchDetails.serializer(), value.match)
            composite.endStructure(desc)
        }

        @JvmField
        val serialDescriptor: kotlinx.serialization.descriptors.SerialDescriptor = buildClassSerialDescriptor("com.forzafootball.client.SingleMatchResponse") {
            element("match", MatchDetails.serializer().descriptor, isOptional = false)
        }

        override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
            get() = serialDescriptor

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MatchDetails.serializer())

        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): SingleMatchResponse {
            val desc = serialDescriptor
            val composite = decoder.beginStructure(desc)
            var flag = true
            // bit mask of the fields that were read
            var seen = 0
            var match: MatchDetails? = null
            // A decoder that reports sequential decoding supplies every element in index order, so
            // the single element is read without asking for indices and seen is set to 1 directly.
            if (composite.decodeSequentially()) {
                match = composite.decodeSerializableElement(desc, 0, MatchDetails.serializer(), null)
                seen = 1
            } else {
                while (flag) {
                    // -1 means no elements remain. Index 0 may arrive more than once, and the
                    // value read so far is passed back in as the previous value. Any other index,
                    // including a decoder's marker for an unknown key, throws.
                    when (val index = composite.decodeElementIndex(desc)) {
                        -1 -> flag = false
                        0 -> {
                            match = composite.decodeSerializableElement(desc, 0, MatchDetails.serializer(), match)
                            seen = seen or 1
                        }
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
            // The structure is closed before the constructor runs its required-field check, so a
            // missing key is reported only after the decoder has finished the object.
            composite.endStructure(desc)
            return SingleMatchResponse(seen, match)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    }
}
