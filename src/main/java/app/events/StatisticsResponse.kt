package app.events

import com.google.android.gms.internal.cast.e0_2
import kotlinx.serialization.UnknownFieldException
import app.typemap.c_2
import app.typemap.h_2
import y10.j0_2
import y10.r1_2

@h_2
data class StatisticsResponse(@JvmField val statistics: Statistics) {

    /**
     * Bit 0 of seen stands for statistics, the only element.
     */
    constructor(seen: Int, statistics: Statistics?) : this(
        run {
            // the statistics field is required
            if (1 != (seen and 1)) {
                e0_2.a0(seen, 1, Serializer.serialDescriptor)
                // The throw ends this branch, so the cast below runs only when bit 0 is set.
                throw NullPointerException()
            }
            // A null statistics value with bit 0 set still fails this cast.
            statistics as Statistics
        }
    )

    companion object {
        fun serializer(): c_2<StatisticsResponse> = Serializer
    }

    object Serializer : j0_2<StatisticsResponse> {
        override fun serialize(encoder: x10.e_2, value: StatisticsResponse) {
            val desc = serialDescriptor
            val composite = encoder.b(desc)
            // statistics is written unconditionally, unlike the optional fields inside Statistics.
            composite.d(desc, 0, Statistics.Serializer, value.statistics)
            composite.c(desc)
        }

        @JvmField
        val serialDescriptor: r1_2 = r1_2("com.forzafootball.client.StatisticsResponse", this, 1)

        init {
            serialDescriptor.k("statistics", false)
        }

        override val descriptor: w10.e_2
            get() = serialDescriptor

        override fun childSerializers(): Array<c_2<*>> = arrayOf(Statistics.Serializer)

        override fun deserialize(decoder: x10.d_2): StatisticsResponse {
            val desc = serialDescriptor
            val composite = decoder.b(desc)
            var flag = true
            // bit mask of the fields that were read
            var seen = 0
            var statistics: Statistics? = null
            if (composite.n()) {
                statistics = composite.C(desc, 0, Statistics.Serializer, null)
                seen = 1
            } else {
                while (flag) {
                    // Index -1 ends the loop, and any index other than 0 is rejected.
                    when (val index = composite.d(desc)) {
                        -1 -> flag = false
                        0 -> {
                            // If index 0 comes twice, the earlier value is passed back in.
                            statistics = composite.C(desc, 0, Statistics.Serializer, statistics)
                            seen = seen or 1
                        }
                        else -> {
                            throw UnknownFieldException(index)
                        }
                    }
                }
            }
            composite.c(desc)
            return StatisticsResponse(seen, statistics)
        }

        override fun typeParametersSerializers(): Array<c_2<*>> = lh.f_2.e
    }
}
