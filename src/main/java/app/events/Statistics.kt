package app.events

import com.google.android.gms.internal.cast.e0_2
import kotlinx.serialization.UnknownFieldException
import app.typemap.c_2
import app.typemap.h_2
import y10.j0_2
import y10.r1_2
import y10.s0_2

/**
 * All ten fields are optional lists and default to null.
 */
@h_2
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
     * Field i is kept only when bit i of seen is set; otherwise it becomes null, whatever was
     * passed. For example, seen = 0x5 keeps ballPossession and fouls and nulls the other eight.
     */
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
        run {
            // no field of Statistics is required
            if ((seen and 0) != 0) {
                e0_2.a0(seen, 0, Serializer.serialDescriptor)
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

    companion object {
        // Entry i serves element i, so this order must match the order of the names registered in
        // the descriptor's init block.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val valueSerializers: Array<c_2<Any?>> = arrayOf<c_2<*>>(
            y10.e_2(s0_2),
            y10.e_2(s0_2),
            y10.e_2(s0_2),
            y10.e_2(s0_2),
            y10.e_2(s0_2),
            y10.e_2(s0_2),
            y10.e_2(s0_2),
            y10.e_2(s0_2),
            y10.e_2(s0_2),
            y10.e_2(s0_2)
        ) as Array<c_2<Any?>>

        fun serializer(): c_2<Statistics> = Serializer
    }

    object Serializer : j0_2<Statistics> {
        override fun serialize(encoder: x10.e_2, value: Statistics) {
            val desc = serialDescriptor
            val composite = encoder.b(desc)
            // A null field is skipped unless composite.v(desc) holds. A skipped field decodes back
            // to null, which matches its default.
            if (composite.v(desc) || value.ballPossession != null) {
                composite.i(desc, 0, valueSerializers[0], value.ballPossession)
            }
            if (composite.v(desc) || value.cornerKicks != null) {
                composite.i(desc, 1, valueSerializers[1], value.cornerKicks)
            }
            if (composite.v(desc) || value.fouls != null) {
                composite.i(desc, 2, valueSerializers[2], value.fouls)
            }
            if (composite.v(desc) || value.freeKicks != null) {
                composite.i(desc, 3, valueSerializers[3], value.freeKicks)
            }
            if (composite.v(desc) || value.goalKicks != null) {
                composite.i(desc, 4, valueSerializers[4], value.goalKicks)
            }
            if (composite.v(desc) || value.goalkeeperSaves != null) {
                composite.i(desc, 5, valueSerializers[5], value.goalkeeperSaves)
            }
            if (composite.v(desc) || value.offsides != null) {
                composite.i(desc, 6, valueSerializers[6], value.offsides)
            }
            if (composite.v(desc) || value.shotsOffGoal != null) {
                composite.i(desc, 7, valueSerializers[7], value.shotsOffGoal)
            }
            if (composite.v(desc) || value.shotsOnGoal != null) {
                composite.i(desc, 8, valueSerializers[8], value.shotsOnGoal)
            }
            if (composite.v(desc) || value.throwIns != null) {
                composite.i(desc, 9, valueSerializers[9], value.throwIns)
            }
            composite.c(desc)
        }

        @JvmField
        val serialDescriptor: r1_2 = r1_2("com.forzafootball.client.Statistics", this, 10)

        init {
            // Call order gives each name its index from 0 to 9, and serialize and deserialize use
            // those same indices.
            serialDescriptor.k("ball_possession", true)
            serialDescriptor.k("corner_kicks", true)
            serialDescriptor.k("fouls", true)
            serialDescriptor.k("free_kicks", true)
            serialDescriptor.k("goal_kicks", true)
            // Some keys differ from the property names: goalkeeperSaves is "shots_saved", and
            // shotsOffGoal and shotsOnGoal are "shots_off_target" and "shots_on_target". Renaming
            // a property leaves these keys unchanged.
            serialDescriptor.k("shots_saved", true)
            serialDescriptor.k("offsides", true)
            serialDescriptor.k("shots_off_target", true)
            serialDescriptor.k("shots_on_target", true)
            serialDescriptor.k("throwins", true)
        }

        override val descriptor: w10.e_2
            get() = serialDescriptor

        override fun childSerializers(): Array<c_2<*>> {
            // Each entry of valueSerializers goes through v10.a_2.d, and index order is kept.
            return valueSerializers.map<c_2<Any?>, c_2<*>> { v10.a_2.d(it) }.toTypedArray()
        }

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: x10.d_2): Statistics {
            val desc = serialDescriptor
            val composite = decoder.b(desc)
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
            // This branch reads every element once, in index order, without the loop.
            if (composite.n()) {
                ballPossession = composite.G(desc, 0, serializers[0], null)
                cornerKicks = composite.G(desc, 1, serializers[1], null)
                fouls = composite.G(desc, 2, serializers[2], null)
                freeKicks = composite.G(desc, 3, serializers[3], null)
                goalKicks = composite.G(desc, 4, serializers[4], null)
                goalkeeperSaves = composite.G(desc, 5, serializers[5], null)
                offsides = composite.G(desc, 6, serializers[6], null)
                shotsOffGoal = composite.G(desc, 7, serializers[7], null)
                shotsOnGoal = composite.G(desc, 8, serializers[8], null)
                throwIns = composite.G(desc, 9, serializers[9], null)
                // 1023 is 0x3FF, with bits 0 to 9 set, so all ten fields count as read.
                seen = 1023
            } else {
                while (flag) {
                    // Elements may arrive in any order. An element that never arrives keeps its
                    // bit clear and ends up null.
                    when (val index = composite.d(desc)) {
                        -1 -> flag = false
                        0 -> {
                            // A repeated index passes the earlier value back in.
                            decodedBallPossession = composite.G(desc, 0, serializers[0], decodedBallPossession)
                            seenMask = seenMask or 1
                        }
                        1 -> {
                            decodedCornerKicks = composite.G(desc, 1, serializers[1], decodedCornerKicks)
                            seenMask = seenMask or 2
                        }
                        2 -> {
                            decodedFouls = composite.G(desc, 2, serializers[2], decodedFouls)
                            seenMask = seenMask or 4
                        }
                        3 -> {
                            decodedFreeKicks = composite.G(desc, 3, serializers[3], decodedFreeKicks)
                            seenMask = seenMask or 8
                        }
                        4 -> {
                            decodedGoalKicks = composite.G(desc, 4, serializers[4], decodedGoalKicks)
                            seenMask = seenMask or 16
                        }
                        5 -> {
                            decodedGoalkeeperSaves = composite.G(desc, 5, serializers[5], decodedGoalkeeperSaves)
                            seenMask = seenMask or 32
                        }
                        6 -> {
                            decodedOffsides = composite.G(desc, 6, serializers[6], decodedOffsides)
                            seenMask = seenMask or 64
                        }
                        7 -> {
                            decodedShotsOffGoal = composite.G(desc, 7, serializers[7], decodedShotsOffGoal)
                            seenMask = seenMask or 128
                        }
                        8 -> {
                            decodedShotsOnGoal = composite.G(desc, 8, serializers[8], decodedShotsOnGoal)
                            seenMask = seenMask or 256
                        }
                        9 -> {
                            decodedThrowIns = composite.G(desc, 9, serializers[9], decodedThrowIns)
                            seenMask = seenMask or 512
                        }
                        else -> {
							// Only indices 0 to 9 and -1 are expected, and any other index stops
							// decoding.
							throw UnknownFieldException(index)
						}
                    }
                }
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
            composite.c(desc)
            // Each cast checks only that the value is a List or null. Because of erasure, the Int
            // elements are not checked here.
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

        override fun typeParametersSerializers(): Array<c_2<*>> = lh.f_2.e
    }
}
