/*
 * Holds ten optional per-match statistic series, each a nullable List<Int>, and maps them to and
 * from lowercase keys through its own Serializer. Field positions 0 through 9 tie four things
 * together: the order of the primary constructor parameters, the entries of valueSerializers, the
 * elements of serialDescriptor, and the bits 1 through 512 of the seen mask. deserialize fills
 * locals and a mask, then calls the mask-taking constructor, which keeps each value whose bit is
 * set and puts null in the rest. serialize leaves out null fields unless the encoder asks for
 * defaults, so a decoded-then-encoded value keeps its keys absent.
 */
package app.events

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.builtins.serializer

@Serializable(with = Statistics.Serializer::class)
data class Statistics(
    @JvmField val ballPossession: List<Int>? = null,
    @JvmField val cornerKicks: List<Int>? = null,
    @JvmField val fouls: List<Int>? = null,
    @JvmField val freeKicks: List<Int>? = null,
    @JvmField val goalKicks: List<Int>? = null,
    @JvmField val goalkeeperSaves: List<Int>? = null,
    @JvmField val offsides: List<Int>? = null,
    @JvmField val shotsOffGoal: List<Int>? = null,
    @JvmField val shotsOnGoal: List<Int>? = null,
    @JvmField val throwIns: List<Int>? = null
) {

    /**
     * Bit value 1 shl i in seen marks field index i as read. For example, seen = 5 (bits 1 and 4)
     * keeps ballPossession and fouls and sets the other eight to null. Because every element is
     * optional, a missing key only leaves its field null and never fails construction.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(
        seen: Int,
        ballPossession: List<Int>?,
        cornerKicks: List<Int>?,
        fouls: List<Int>?,
        freeKicks: List<Int>?,
        goalKicks: List<Int>?,
        goalkeeperSaves: List<Int>?,
        offsides: List<Int>?,
        shotsOffGoal: List<Int>?,
        shotsOnGoal: List<Int>?,
        throwIns: List<Int>?
    ) : this(
        kotlin.run {
            // no field of Statistics is required
            if ((seen and 0) != 0) {
                throwMissingFieldException(seen, 0, Serializer.serialDescriptor)
                throw NullPointerException()
            }
            if ((seen and 1) == 0) null else ballPossession
        },
        if ((seen and 2) == 0) null else cornerKicks,
        if ((seen and 4) == 0) null else fouls,
        if ((seen and 8) == 0) null else freeKicks,
        if ((seen and 0x10) == 0) null else goalKicks,
        if ((seen and 0x20) == 0) null else goalkeeperSaves,
        if ((seen and 0x40) == 0) null else offsides,
        if ((seen and 0x80) == 0) null else shotsOffGoal,
        if ((seen and 0x100) == 0) null else shotsOnGoal,
        if ((seen and 0x200) == 0) null else throwIns
    )

    /**
     * Shared by the descriptor, serialize, deserialize and childSerializers, and indexed by field
     * position, so reordering entries here without reordering the element calls would pair keys
     * with the wrong fields. Each entry is a non-null ListSerializer of Int; nulls are handled by
     * the nullable encode and decode calls. The cast to KSerializer<Any?> lets all ten be passed
     * to those calls without a per-field type.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val valueSerializers: Array<KSerializer<Any?>> = arrayOf<KSerializer<*>>(
            ListSerializer(Int.serializer()),
            ListSerializer(Int.serializer()),
            ListSerializer(Int.serializer()),
            ListSerializer(Int.serializer()),
            ListSerializer(Int.serializer()),
            ListSerializer(Int.serializer()),
            ListSerializer(Int.serializer()),
            ListSerializer(Int.serializer()),
            ListSerializer(Int.serializer()),
            ListSerializer(Int.serializer())
        ) as Array<KSerializer<Any?>>
    }

    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<Statistics> {
        /**
         * Writes fields in index order. Each call's index must match both the valueSerializers
         * slot and the descriptor element, because deserialize maps indices back to fields by the
         * same numbering.
         */
        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Statistics) {
            val desc = serialDescriptor
            val composite = encoder.beginStructure(desc)
            // A null field is skipped unless composite.shouldEncodeElementDefault(desc, index) holds. A skipped field decodes back
            // to null, which matches its default.
            if (composite.shouldEncodeElementDefault(desc, 0) || value.ballPossession != null) {
                // When the encoder asks for defaults and the field is null, this call writes an
                // explicit null for the key instead of leaving it out.
                composite.encodeNullableSerializableElement(desc, 0, valueSerializers[0], value.ballPossession)
            }
            if (composite.shouldEncodeElementDefault(desc, 1) || value.cornerKicks != null) {
                composite.encodeNullableSerializableElement(desc, 1, valueSerializers[1], value.cornerKicks)
            }
            if (composite.shouldEncodeElementDefault(desc, 2) || value.fouls != null) {
                composite.encodeNullableSerializableElement(desc, 2, valueSerializers[2], value.fouls)
            }
            if (composite.shouldEncodeElementDefault(desc, 3) || value.freeKicks != null) {
                composite.encodeNullableSerializableElement(desc, 3, valueSerializers[3], value.freeKicks)
            }
            if (composite.shouldEncodeElementDefault(desc, 4) || value.goalKicks != null) {
                composite.encodeNullableSerializableElement(desc, 4, valueSerializers[4], value.goalKicks)
            }
            if (composite.shouldEncodeElementDefault(desc, 5) || value.goalkeeperSaves != null) {
                composite.encodeNullableSerializableElement(desc, 5, valueSerializers[5], value.goalkeeperSaves)
            }
            if (composite.shouldEncodeElementDefault(desc, 6) || value.offsides != null) {
                composite.encodeNullableSerializableElement(desc, 6, valueSerializers[6], value.offsides)
            }
            if (composite.shouldEncodeElementDefault(desc, 7) || value.shotsOffGoal != null) {
                composite.encodeNullableSerializableElement(desc, 7, valueSerializers[7], value.shotsOffGoal)
            }
            if (composite.shouldEncodeElementDefault(desc, 8) || value.shotsOnGoal != null) {
                composite.encodeNullableSerializableElement(desc, 8, valueSerializers[8], value.shotsOnGoal)
            }
            if (composite.shouldEncodeElementDefault(desc, 9) || value.throwIns != null) {
                composite.encodeNullableSerializableElement(desc, 9, valueSerializers[9], value.throwIns)
            }
            // Closes the object only after all ten checks, so the encoded structure always has the
            // ten candidate keys in index order, minus any that were skipped.
            composite.endStructure(desc)
        }

        @JvmField
        val serialDescriptor: kotlinx.serialization.descriptors.SerialDescriptor = buildClassSerialDescriptor("com.forzafootball.client.Statistics") {
            element("ball_possession", valueSerializers[0].descriptor, isOptional = true)
            element("corner_kicks", valueSerializers[1].descriptor, isOptional = true)
            element("fouls", valueSerializers[2].descriptor, isOptional = true)
            element("free_kicks", valueSerializers[3].descriptor, isOptional = true)
            element("goal_kicks", valueSerializers[4].descriptor, isOptional = true)
            element("shots_saved", valueSerializers[5].descriptor, isOptional = true)
            element("offsides", valueSerializers[6].descriptor, isOptional = true)
            element("shots_off_target", valueSerializers[7].descriptor, isOptional = true)
            element("shots_on_target", valueSerializers[8].descriptor, isOptional = true)
            element("throwins", valueSerializers[9].descriptor, isOptional = true)
        }

        override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
            get() = serialDescriptor

        override fun childSerializers(): Array<KSerializer<*>> {
            // Each entry of valueSerializers is made nullable, and index order is kept.
            return valueSerializers.map<KSerializer<Any?>, KSerializer<*>> { @Suppress("UNCHECKED_CAST") (it as KSerializer<Any>).nullable }.toTypedArray()
        }

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Statistics {
            val desc = serialDescriptor
            val composite = decoder.beginStructure(desc)
            // The same array as valueSerializers, so slot i here is the serializer whose
            // descriptor became element i.
            val serializers = Statistics.valueSerializers
            val ballPossession: Any?
            val cornerKicks: Any?
            val fouls: Any?
            val freeKicks: Any?
            val goalKicks: Any?
            val goalkeeperSaves: Any?
            val offsides: Any?
            val shotsOffGoal: Any?
            val shotsOnGoal: Any?
            val throwIns: Any?
            // bit mask of the fields that were read
            var seen: Int
            // flag keeps the element loop running until the decoder reports -1. seenMask gathers
            // bits only in the loop branch and becomes seen afterwards.
            var flag = true
            var seenMask = 0
            var decodedBallPossession: Any? = null
            var decodedCornerKicks: Any? = null
            var decodedFouls: Any? = null
            var decodedFreeKicks: Any? = null
            var decodedGoalKicks: Any? = null
            var decodedGoalkeeperSaves: Any? = null
            var decodedOffsides: Any? = null
            var decodedShotsOffGoal: Any? = null
            var decodedShotsOnGoal: Any? = null
            var decodedThrowIns: Any? = null
            // In sequential mode, all ten elements are read in index order with no previous value.
            if (composite.decodeSequentially()) {
                ballPossession = composite.decodeNullableSerializableElement(desc, 0, serializers[0], null)
                cornerKicks = composite.decodeNullableSerializableElement(desc, 1, serializers[1], null)
                fouls = composite.decodeNullableSerializableElement(desc, 2, serializers[2], null)
                freeKicks = composite.decodeNullableSerializableElement(desc, 3, serializers[3], null)
                goalKicks = composite.decodeNullableSerializableElement(desc, 4, serializers[4], null)
                goalkeeperSaves = composite.decodeNullableSerializableElement(desc, 5, serializers[5], null)
                offsides = composite.decodeNullableSerializableElement(desc, 6, serializers[6], null)
                shotsOffGoal = composite.decodeNullableSerializableElement(desc, 7, serializers[7], null)
                shotsOnGoal = composite.decodeNullableSerializableElement(desc, 8, serializers[8], null)
                throwIns = composite.decodeNullableSerializableElement(desc, 9, serializers[9], null)
                // 1023 is 0x3FF, with every bit from 1 to 512 set, so the constructor keeps each
                // value as decoded, including explicit nulls.
                seen = 1023
            } else {
                while (flag) {
                    // Indices 0 to 9 store into their own variable and OR in 1 shl index; for
                    // example, index 5 adds 32. A key seen twice passes its earlier value back as
                    // the previous value, and its bit simply stays set.
                    when (val index = composite.decodeElementIndex(desc)) {
                        -1 -> flag = false
                        0 -> {
                            decodedBallPossession = composite.decodeNullableSerializableElement(desc, 0, serializers[0], decodedBallPossession)
                            seenMask = seenMask or 1
                        }
                        1 -> {
                            decodedCornerKicks = composite.decodeNullableSerializableElement(desc, 1, serializers[1], decodedCornerKicks)
                            seenMask = seenMask or 2
                        }
                        2 -> {
                            decodedFouls = composite.decodeNullableSerializableElement(desc, 2, serializers[2], decodedFouls)
                            seenMask = seenMask or 4
                        }
                        3 -> {
                            decodedFreeKicks = composite.decodeNullableSerializableElement(desc, 3, serializers[3], decodedFreeKicks)
                            seenMask = seenMask or 8
                        }
                        4 -> {
                            decodedGoalKicks = composite.decodeNullableSerializableElement(desc, 4, serializers[4], decodedGoalKicks)
                            seenMask = seenMask or 16
                        }
                        5 -> {
                            decodedGoalkeeperSaves = composite.decodeNullableSerializableElement(desc, 5, serializers[5], decodedGoalkeeperSaves)
                            seenMask = seenMask or 32
                        }
                        6 -> {
                            decodedOffsides = composite.decodeNullableSerializableElement(desc, 6, serializers[6], decodedOffsides)
                            seenMask = seenMask or 64
                        }
                        7 -> {
                            decodedShotsOffGoal = composite.decodeNullableSerializableElement(desc, 7, serializers[7], decodedShotsOffGoal)
                            seenMask = seenMask or 128
                        }
                        8 -> {
                            decodedShotsOnGoal = composite.decodeNullableSerializableElement(desc, 8, serializers[8], decodedShotsOnGoal)
                            seenMask = seenMask or 256
                        }
                        9 -> {
                            decodedThrowIns = composite.decodeNullableSerializableElement(desc, 9, serializers[9], decodedThrowIns)
                            seenMask = seenMask or 512
                        }
                        else -> {
							// Any index other than -1 or 0 to 9 stops decoding, including a
							// decoder's marker for an unknown key.
							throw SerializationException("An unknown field for index $index")
						}
                    }
                }
                // Copying after the loop keeps the val locals single-assignment while the loop
                // reassigns the decoded* variables freely.
                seen = seenMask
                ballPossession = decodedBallPossession
                cornerKicks = decodedCornerKicks
                fouls = decodedFouls
                freeKicks = decodedFreeKicks
                goalKicks = decodedGoalKicks
                goalkeeperSaves = decodedGoalkeeperSaves
                offsides = decodedOffsides
                shotsOffGoal = decodedShotsOffGoal
                shotsOnGoal = decodedShotsOnGoal
                throwIns = decodedThrowIns
            }
            // The structure is closed before construction, so the decoder finishes reading the
            // object before the mask is applied.
            composite.endStructure(desc)
            // The unchecked casts restore List<Int>? from Any?. They rely on each slot having been
            // decoded with the ListSerializer at the same index of valueSerializers, or being
            // null.
            return Statistics(
                seen,
                ballPossession as List<Int>?,
                cornerKicks as List<Int>?,
                fouls as List<Int>?,
                freeKicks as List<Int>?,
                goalKicks as List<Int>?,
                goalkeeperSaves as List<Int>?,
                offsides as List<Int>?,
                shotsOffGoal as List<Int>?,
                shotsOnGoal as List<Int>?,
                throwIns as List<Int>?
            )
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    }
}
